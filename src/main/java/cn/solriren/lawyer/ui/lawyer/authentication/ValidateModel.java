/*
 * Holds one lazily created shared instance whose public tag field any caller can read or set.
 */
package cn.solriren.lawyer.ui.lawyer.authentication;

public class ValidateModel {

    private static ValidateModel instance = null;

    public int tag;

    private ValidateModel() {
    }

    public static ValidateModel getInstance() {
        if (instance == null) {
            instance = new ValidateModel();
        }

        return instance;
    }
}

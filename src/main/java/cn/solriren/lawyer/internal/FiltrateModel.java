/*
 * Exposes a name and a code as strings for implementing items.
 */
package cn.solriren.lawyer.internal;

public interface FiltrateModel {

    public String getName();
    public String getCode();

}

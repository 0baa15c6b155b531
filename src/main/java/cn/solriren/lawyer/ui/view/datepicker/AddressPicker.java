/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.solriren.lawyer.ui.view.datepicker;

public class AddressPicker {
}

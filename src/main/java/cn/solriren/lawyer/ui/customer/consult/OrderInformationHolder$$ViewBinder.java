/*
 * Looks up each of the eleven views of an order-information row inside the given source and stores
 * each one in the matching public field of an OrderInformationHolder. unbind clears those fields
 * again. bind resolves every id through the finder, which fails on a missing view rather than
 * leaving the field null, so the holder can use all fields without null checks. The quoted field
 * names are used only in that failure message. unbind must mirror bind field for field, so that no
 * view stays referenced after the holder is released.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class OrderInformationHolder$$ViewBinder<T extends OrderInformationHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds the view by id and then casts it to the declared type of the target
     * field. If the layout holds a view of another type, castView fails and names the same field
     * in its message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_head, "field 'head'");
        target.head = finder.castView(view, R.id.comp_consult_order_information_head, "field 'head'");

        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_name, "field 'name'");
        target.name = finder.castView(view, R.id.comp_consult_order_information_name, "field 'name'");

        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_time, "field 'time'");
        target.time = finder.castView(view, R.id.comp_consult_order_information_time, "field 'time'");


        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_content, "field 'content'");
        target.content = finder.castView(view, R.id.comp_consult_order_information_content, "field 'content'");

        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_picture_layout, "field 'pictureLayout'");
        target.pictureLayout = finder.castView(view, R.id.comp_consult_order_information_picture_layout, "field 'pictureLayout'");

        // The five picture slots are bound one by one, and OrderInformationHolder registers its
        // click listener on each of them, so all five ids must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_pic1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.comp_consult_order_information_pic1, "field 'image1'");

        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_pic2, "field 'image2'");
        target.image2 = finder.castView(view, R.id.comp_consult_order_information_pic2, "field 'image2'");

        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_pic3, "field 'image3'");
        target.image3 = finder.castView(view, R.id.comp_consult_order_information_pic3, "field 'image3'");

        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_pic4, "field 'image4'");
        target.image4 = finder.castView(view, R.id.comp_consult_order_information_pic4, "field 'image4'");

        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_pic5, "field 'image5'");
        target.image5 = finder.castView(view, R.id.comp_consult_order_information_pic5, "field 'image5'");


        view = (View) finder.findRequiredView(source, R.id.comp_consult_order_information_type, "field 'type'");
        target.type = finder.castView(view, R.id.comp_consult_order_information_type, "field 'type'");
    }

    @Override
    public void unbind(T target) {
        target.head = null;
        target.name = null;
        target.time = null;
        target.content = null;
        target.pictureLayout = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.image4 = null;
        target.image5 = null;
        target.type = null;
    }
}

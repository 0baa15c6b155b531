/*
 * Fills rows of the lawyer list from LawyerResult items. getView reuses a recycled row with its
 * tagged holder, or inflates a new one. It then copies the name, city, firm, working-years text,
 * photo, up to three expertise tags and the rating into the holder's views. The visible type, set
 * by the hosting activity through setVisibleType, decides how the location line is used: it can
 * keep the city, show a computed distance, or be hidden in favour of the follow icon.
 */
package cn.solriren.lawyer.ui.customer.lawyer;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.ui.view.CaseTypeLayout;
import cn.solriren.lawyer.ui.view.swipemenulistview.BaseSwipListAdapter;
import cn.solriren.lawyer.utils.CollectionUtils;

import java.util.List;

public class LawyerAdapter extends BaseSwipListAdapter {
    /**
     * Starts as the default type, under which the location line keeps the city name.
     * setVisibleType does not redraw rows, and the activity calls it before attaching the adapter.
     */
    private int mVisibleType = NearbyLawyerActivity.VISIBLE_DEFAULT_TYPE;
    Resources res;

    public LawyerAdapter(Context context, List<?> list) {
        super(context, list);
        this.res = context.getResources();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = null;
        ViewHolder holder = null;
        // A recycled row already carries its holder as the tag, so the binder's view lookups run
        // only once per inflated row.
        if (view != null) {
            v = view;
            holder = (ViewHolder) v.getTag();
        } else {
            v = mInflater.inflate(R.layout.search_lawyer_item, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }
        try {
            LawyerResult item = (LawyerResult) list.get(position);
            if (item != null) {
                holder.lawyerNameTv.setText(item.getLawyerName());
                holder.locationTv.setText(item.getCityName());
                holder.addressTv.setText(item.getLawFirms());
                holder.lawyerYearNumTv.setText(item.getWorkLifeMsg());
                UniversalImageLoad.getInstance().displayImage(item.getHeadPhoto(), holder.userIconIv);
                // These branches only apply changes. A reused row keeps any visibility or
                // drawables an earlier bind set, and the default type changes neither.
                if (mVisibleType == NearbyLawyerActivity.VISIBLE_ATTENTION_LAWYER_TYPE) {
                    holder.locationTv.setVisibility(View.GONE);
                    holder.attendIv.setVisibility(View.VISIBLE);
                } else if (mVisibleType == NearbyLawyerActivity.VISIBLE_NEARBY_TYPE) {
                    // InformationModel works out the distance from the lawyer's coordinates. It
                    // replaces the city text set above, and the location line's drawables are
                    // cleared.
                    String distance = InformationModel.getInstance().getLawyerDistance(item.getLawyerLatLng());
                    holder.locationTv.setText(distance);
                    holder.locationTv.setCompoundDrawables(null, null, null, null);
                }
                // Hidden first so that a reused row which showed tags does not keep them for a
                // lawyer with none. Example: five expertise entries show the first three via
                // subList(0, 3), while two entries are both shown.
                holder.specials.setVisibility(View.GONE);
                List<SubCaseTypeTb> tbs = item.getExpertise();
                if (CollectionUtils.isNotEmpty(tbs)) {
                    holder.specials.setVisibility(View.VISIBLE);
                    holder.specials.setChildMargin(2);
                    if (tbs.size() < 3) {
                        holder.specials.setItems(tbs);
                    } else {
                        holder.specials.setItems(tbs.subList(0, 3));
                    }
                }
                holder.ratebar.setRating((float) item.getValuateScore());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    static class ViewHolder {
        @Bind(R.id.search_lawyer_icon_iv)
        ImageView userIconIv;

        @Bind(R.id.search_lawyer_name_tv)
        TextView lawyerNameTv;

        @Bind(R.id.search_lawyer_year_tv)
        TextView lawyerYearNumTv;

        @Bind(R.id.search_lawyer_address_tv)
        TextView addressTv;

        @Bind(R.id.search_lawyer_location_tv)
        TextView locationTv;

        @Bind(R.id.search_attend_iv)
        ImageView attendIv;

        @Bind(R.id.search_lawyer_special)
        CaseTypeLayout specials;

        @Bind(R.id.act_lawyer_evaluate_rb)
        RatingBar ratebar;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public void setVisibleType(int type) {
        mVisibleType = type;
    }

}

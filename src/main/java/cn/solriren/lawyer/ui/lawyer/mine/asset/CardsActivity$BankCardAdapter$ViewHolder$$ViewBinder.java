/*
 * Binds the five views of one bank-card row into a BankCardAdapter ViewHolder, and clears them
 * again. bind resolves each id inside the row view passed as source with findRequiredView and
 * casts it to the field's type with castView. A missing id or a wrong type fails with a message
 * naming the field. unbind nulls the same five fields.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class CardsActivity$BankCardAdapter$ViewHolder$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.mine.asset.CardsActivity.BankCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_card_name_tv, "field 'bankCardNameTv'");
    target.bankCardNameTv = finder.<TextView>castView(view, R.id.bank_card_name_tv, "field 'bankCardNameTv'");
    view = finder.findRequiredView(source, R.id.bank_card_type_tv, "field 'bankCardTypeTv'");
    target.bankCardTypeTv = finder.<TextView>castView(view, R.id.bank_card_type_tv, "field 'bankCardTypeTv'");
    view = finder.findRequiredView(source, R.id.bank_card_no_tv, "field 'bankCardNoTv'");
    target.bankCardNoTv = finder.<TextView>castView(view, R.id.bank_card_no_tv, "field 'bankCardNoTv'");
    view = finder.findRequiredView(source, R.id.bank_card_logo_iv, "field 'bankIconIv'");
    target.bankIconIv = finder.<ImageView>castView(view, R.id.bank_card_logo_iv, "field 'bankIconIv'");
    view = finder.findRequiredView(source, R.id.bank_card_select_logo, "field 'bankCardSelectedLogosIv'");
    target.bankCardSelectedLogosIv = finder.<ImageView>castView(view, R.id.bank_card_select_logo, "field 'bankCardSelectedLogosIv'");
  }

  /**
   * Dropping these references means the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.bankCardNameTv = null;
    target.bankCardTypeTv = null;
    target.bankCardNoTv = null;
    target.bankIconIv = null;
    target.bankCardSelectedLogosIv = null;
  }
}

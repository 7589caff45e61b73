// Stand-in for the ads SDK: a banner view that takes its size, unit id and request, reaches no
// server and draws nothing of its own.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
  AdSize size;
  String adUnitId;
  AdRequest request;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize size) {
    this.size = size;
    requestLayout();
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadAd(AdRequest request) {
    // Nothing checks that the size and unit id are set, unlike the SDK, which then throws
    // IllegalStateException.
    this.request = request;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension(
        size == null ? 0 : Math.round(size.width * density),
        size == null ? 0 : Math.round(size.height * density));
  }
}

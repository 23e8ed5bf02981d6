// Stand-in for the ad SDK (com.qq.e)'s express ad view (com.qq.e.ads.nativ.NativeExpressADView): a blank view.
// render() reports success; once attached to a window it reports its exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.PlainGdt;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        PlainGdt.post(() -> listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlainGdt.post(() -> listener.onADExposure(this));
    }

    public int getECPM() {
        return 0;
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override public int getAdPatternType() { return PlainGdt.NO_PATTERN; }
            @Override public String getECPMLevel() { return null; }
            @Override public int getECPM() { return NativeExpressADView.this.getECPM(); }
            @Override public String getTitle() { return null; }
            @Override public String getDesc() { return null; }
        };
    }

    /**
     * destroy does nothing in this stub, unlike the SDK view, which releases the ad it holds.
     */
    public void destroy() {
    }
}

/*
 * Shows a product detail page inside an embedded WebView by handing the product id from the
 * launching Intent to the Alibc trade SDK, and sets up header back navigation and a share menu.
 * initViews dereferences the @BindView fields, so they must be bound before it runs. It builds the
 * trade parameters, asks AlibcTrade.show to load the detail page into mWebView with a
 * TradeCallback, then sets the header and configures the share menu. The system back key and the
 * header back icon both go through navigateBack. Activity results are forwarded to the SDK's
 * CallbackContext, and the SDK is torn down in onDestroy.
 */
package com.velnemex.easyshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.base.AbsBaseActivity;
import com.velnemex.easyshop.callback.TradeCallback;
import com.velnemex.easyshop.prefs.IsvConfig;
import com.velnemex.easyshop.prefs.ShareButtonFactory;
import com.velnemex.easyshop.util.ToastUtils;
import com.nightonke.boommenu.Animation.OrderEnum;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 淘宝商品详情界面
 */
public class ProductDetailActivity extends AbsBaseActivity{

    @BindView(R.id.webview_detail)
    WebView mWebView;

    @BindView(R.id.tv_common_title)
    TextView mTvTitle;

    @BindView(R.id.img_common_back)
    ImageView mIvBack;

    @BindView(R.id.share_menu)
    BoomMenuButton mShareMenu;

    /**
     * Extra parameters passed to AlibcTrade.show; initViews puts only the isv_code entry into it.
     */
    private Map<String, String> tradeParams = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Null when the launching Intent has no "ProductId" extra; the value goes unchecked into
        // AlibcDetailPage.
        String productId = intent.getStringExtra("ProductId");
        tradeParams.put("isv_code", IsvConfig.release);
        // Enabled before show, so scripts on the page the SDK loads into this WebView can run from
        // the first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "YOUR_TAOKE_PID", null);
        AlibcDetailPage detailPage = new AlibcDetailPage(productId);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, false);
        // mWebView is passed as the host for the detail page, and tradeParams carries the isv_code
        // set above.
        AlibcTrade.show(this, mWebView, null, null, detailPage, showParams, taokeParams, tradeParams, new TradeCallback());

        mTvTitle.setText("淘宝商品");
        mIvBack.setVisibility(View.VISIBLE);
        setupShareMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the SDK's CallbackContext, whatever its request code.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    protected void onDestroy() {
        // The SDK is destroyed before the superclass tears the activity down.
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

    @OnClick(R.id.img_common_back)
    void back(){
        navigateBack();
    }

    /**
     * Steps back one page in the WebView's history when there is one, so back after following
     * links inside the detail page returns to the previous page. The activity finishes only when
     * no history is left.
     */
    private void navigateBack(){
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            finish();
        }
    }

    private void setupShareMenu(){
        // The menu is fully configured but starts GONE, so it stays hidden until something makes
        // it visible.
        mShareMenu.setVisibility(View.GONE);
        mShareMenu.setButtonEnum(ButtonEnum.TextInsideCircle);
        mShareMenu.setPiecePlaceEnum(PiecePlaceEnum.Share);
        mShareMenu.setButtonPlaceEnum(ButtonPlaceEnum.SC_5_1);
        mShareMenu.setOrderEnum(OrderEnum.REVERSE);

        // One builder is added for each position of the chosen place enum, so the button count
        // always matches the layout. Changing the ButtonPlaceEnum changes how many share buttons
        // are built.
        for(int i= 0; i < mShareMenu.getButtonPlaceEnum().buttonNumber(); i++){
            mShareMenu.addBuilder(ShareButtonFactory.createShareButton());
        }

        mShareMenu.setOnBoomListener(new OnBoomListener() {
            @Override
            public void a() {

            }

            @Override
            public void onClicked(int index, BoomButton boomButton) {
                // A tap shows the button's index and label, for example "index:0,text:" followed
                // by that button's text.
                ToastUtils.showToast("index:" + index + ",text:" + boomButton.getTextView().getText());
                switch (index){
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }

            @Override
            public void e() {

            }
        });
    }
}

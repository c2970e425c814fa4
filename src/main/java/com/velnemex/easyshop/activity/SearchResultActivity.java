/*
 * Shows a web search-results page for a keyword passed in by the caller, and keeps navigation
 * inside that page. initViews reads the keyword, sets up the header and two click targets, and
 * builds a WebViewClient that routes links. It then hands the WebView, both clients and the search
 * page to AlibcTrade.show. Links that leave the search page open in CommonWebViewActivity. The
 * header back icon and the system back key both step back through WebView history before closing
 * the screen.
 */
package com.velnemex.easyshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.api.SearchUrlBuilder;
import com.velnemex.easyshop.base.AbsBaseActivity;
import com.velnemex.easyshop.callback.TradeCallback;
import com.velnemex.easyshop.prefs.IsvConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The header views are bound by annotation, but img_back and et_taobao_search are wired by hand to
 * onClick in initViews.
 */
public class SearchResultActivity extends AbsBaseActivity implements View.OnClickListener {

	@BindView(R.id.mWebView) WebView mWebView;
	@BindView(R.id.img_common_back) ImageView mIvBack;
	@BindView(R.id.tv_common_colse) TextView mTvClose;
	@BindView(R.id.tv_common_title) TextView mTvTitle;
	/**
	 * Stays null if the starting Intent has no "search_keyword" extra. openSearch reuses it to
	 * prefill the search screen.
	 */
	private String keyword;
	/**
	 * Passed to AlibcTrade.show; it holds only the isv_code entry put in initViews.
	 */
	private Map<String, String> trackParams = new HashMap<>();

	@Override protected void initViews(Bundle savedInstanceState) {
		mIvBack.setVisibility(View.VISIBLE);
		mTvClose.setVisibility(View.VISIBLE);
		mTvTitle.setText("搜索结果");
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.et_taobao_search).setOnClickListener(this);
		keyword = getIntent().getStringExtra("search_keyword");
		trackParams.put("isv_code", IsvConfig.release);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		WebViewClient webViewClient = new WebViewClient() {
			@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean handled = true;
				Log.e("url", "url:" + url);
				if (!url.startsWith("tbopen://")) {
					if (!url.contains("ai.m.taobao.com/search")) {
						Intent intent = new Intent(SearchResultActivity.this,CommonWebViewActivity.class);
						intent.putExtra("webview_type",323);
						intent.putExtra("webview_url",url);
						startActivity(intent);
					} else {
						handled = super.shouldOverrideUrlLoading(view, url);
					}
				}
				return handled;
			}

			@Override public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
				boolean handled = true;
				/**
				 * 当url是以tbopen://开头的时候,不使用内置浏览器打开
				 */
				if (!request.getUrl().toString().startsWith("tbopen://")) {
					Log.e("url", "url:" + view.getUrl());
					handled = super.shouldOverrideUrlLoading(view, request);
				}
				return handled;
			}
		};
		// The same instance is set on the WebView and passed to AlibcTrade.show.
		WebChromeClient webChromeClient = new WebChromeClient() {
		};
		mWebView.setWebViewClient(webViewClient);
		mWebView.setWebChromeClient(webChromeClient);

		//设置淘客参数
		AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "YOUR_TAOKE_PID", null);
		//设置页面打开方式
		AlibcPage alibcPage = new AlibcPage(SearchUrlBuilder.getInstance().buildSearchUrl(keyword));
		AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
		// Receives the same webViewClient set above, together with the keyword-based search page
		// and the tracking map.
		AlibcTrade.show(this, mWebView, webViewClient, webChromeClient,
				alibcPage, alibcShowParams, alibcTaokeParams, trackParams, new TradeCallback());
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_search_result;
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			// The search box acts only as a click target; tapping it opens SearchActivity with the
			// current keyword.
			case R.id.et_taobao_search:
				openSearch();
				break;
		}
	}

	// 打开搜索页
	private void openSearch() {
		// This activity is not finished here, so leaving SearchActivity returns to these results.
		Intent intent = new Intent(SearchResultActivity.this, SearchActivity.class);
		intent.putExtra("search_keyword", keyword);
		startActivity(intent);
	}

	/**
	 * Back steps through WebView history first, and finishes only when there is no earlier page.
	 */
	@Override public void onBackPressed() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			finish();
		}
	}

	@OnClick(R.id.tv_common_colse)
	void textClose() {
		// Closes at once, ignoring any WebView history.
		finish();
	}

	@OnClick(R.id.img_common_back)
	void back() {
		// Same history-first rule as onBackPressed, applied to the header back icon.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			finish();
		}
	}
}

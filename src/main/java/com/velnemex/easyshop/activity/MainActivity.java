/*
 * Main screen: a four-tab bottom navigation bar drives a NoScrollViewPager whose pages come from
 * MainPagerAdapter. initViews asks for external storage write permission, calls
 * UpdateDialogHelper.checkForUpdate, and styles the bar. It adds the tabs in the same order as the
 * pager pages, so a tap at position n shows page n. The back key needs a second press within two
 * seconds to exit, and a denied storage permission only produces a toast.
 */
package com.velnemex.easyshop.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.velnemex.custombottomnavigation.BottomNavigationItem;
import com.velnemex.custombottomnavigation.BottomNavigationView;
import com.velnemex.custombottomnavigation.OnBottomNavigationItemClickListener;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.adapter.MainPagerAdapter;
import com.velnemex.easyshop.base.AbsBaseActivity;
import com.velnemex.easyshop.util.SnackbarUtils;
import com.velnemex.easyshop.util.ToastUtils;
import com.velnemex.easyshop.util.UpdateDialogHelper;
import com.velnemex.easyshop.widget.NoScrollViewPager;

public class MainActivity extends AbsBaseActivity {


    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.navigation)
    BottomNavigationView mNavigation;


    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means no press has
     * happened yet.
     */
    long lastBackPressTime = 0L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Request code 1001 is matched again in handlePermissionResult. The request is
        // asynchronous, so the update check below runs whether or not permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        }

        UpdateDialogHelper.checkForUpdate(this);

        // Colors and icons are parallel arrays indexed like the four tabs, from index 0 for home
        // to index 3 for the user tab.
        int[] tabColors = {
                ContextCompat.getColor(MainActivity.this, R.color.secondColor),
                ContextCompat.getColor(MainActivity.this, R.color.thirdColor),
                ContextCompat.getColor(MainActivity.this, R.color.colorAccent),
                ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryDark)
        };
        int icons[] = {R.drawable.ic_home, R.drawable.ic_new_icon, R.drawable.ic_cart, R.drawable.ic_mine};
        if (mNavigation != null) {

            mNavigation.setWithText(true);
            mNavigation.setColoredBackground(true);
            mNavigation.setTextActiveSize(getResources().getDimension(R.dimen.text_active));
            mNavigation.setTextInactiveSize(getResources().getDimension(R.dimen.text_inactive));
            mNavigation.setItemActiveColorWithoutColoredBackground(ContextCompat.getColor(MainActivity.this, R.color.firstColor));


            Typeface fromAsset = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Noh_normal.ttf");
            mNavigation.setFont(fromAsset);
            mNavigation.applySettings();
        }

        BottomNavigationItem item1 = new BottomNavigationItem(getString(R.string.home), tabColors[0], icons[0]);
        BottomNavigationItem item2 = new BottomNavigationItem(getString(R.string.discount), tabColors[1], icons[1]);
        BottomNavigationItem item3 = new BottomNavigationItem(getString(R.string.cart), tabColors[2], icons[2]);
        BottomNavigationItem item4 = new BottomNavigationItem(getString(R.string.user), tabColors[3], icons[3]);

        mNavigation.addTab(item1);
        mNavigation.addTab(item2);
        mNavigation.addTab(item3);
        mNavigation.addTab(item4);
        mNavigation.setOnBottomNavigationItemClickListener(new OnBottomNavigationItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each tab position maps to the same page index. smoothScroll is false, so the
                // page switches without the sliding animation, and positions outside 0 to 3 do
                // nothing.
                switch (position) {
                    case 0:
                        mViewPager.setCurrentItem(0, false);
                        break;
                    case 1:
                        mViewPager.setCurrentItem(1, false);
                        break;
                    case 2:
                        mViewPager.setCurrentItem(2, false);

                        break;
                    case 3:
                        mViewPager.setCurrentItem(3, false);
                        break;
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setNoScroll(true);
        MainPagerAdapter mPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), MainActivity.this);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 4 is at least as large as the four tabs, so pages are kept once created and
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode) {

            long currentTime = System.currentTimeMillis();

            // 两秒内连按两次返回键退出
            if (lastBackPressTime != 0
                    && (currentTime - lastBackPressTime) < 2000) {
                finish();
                // After finish the whole process is killed, which also ends any other activities
                // and background work running in it.
                android.os.Process.killProcess(android.os.Process.myPid());

            } else {

                SnackbarUtils.showSnackbar(mViewPager, getString(R.string.back_tips));

                lastBackPressTime = currentTime;
            }
            // Returning true consumes every back key press, so super never sees it and the
            // activity closes only through the branch above.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == 1001) {
            // Only the first result is checked because a single permission was requested. An empty
            // array, as when the request is cancelled, shows nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("您没有授权读写SD卡！");
            }
        }
    }

}

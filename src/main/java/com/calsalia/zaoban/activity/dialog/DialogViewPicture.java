/*
 * Full-screen picture viewer. The constructor's picture list and start index go into a Banner
 * through a BannerFindAdapter in initUI. Banner() then refreshes the pager's adapters and jumps to
 * the start index. The adapter's item click listener is the only exit wired here, and it just
 * dismisses the dialog.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.os.Handler;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.BannerFindAdapter;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.qfxl.view.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图的界面
 */


public class DialogViewPicture extends BaseDialogOpaque {
    /**
     * The constructor replaces this list, so the empty list only holds until then.
     */
    private List<String> arrayList = new ArrayList<>();
    private BannerFindAdapter findAdapter;
    Banner otherBanner3;
    private SkillInterface skillInterface;
    private Activity context;
    private int startPosition;

    /**
     * Shows arrayList as a swipeable banner that opens at index startPosition. Tapping any picture closes
     * the dialog.
     */
    public DialogViewPicture(Activity parent, List<String> arrayList, int startPosition, SkillInterface skillInterface) {
        super(parent);
        this.skillInterface = skillInterface;
        this.arrayList = arrayList;
        context = parent;
        this.startPosition = startPosition;
    }

    @Override
    public void initUI() {
        findID();
        findAdapter = new BannerFindAdapter(context, arrayList, new BannerFindAdapter.OnItemClickListener() {

            @Override
            public void onCLick(int position) {
                dismiss();
            }
        });
        // The same adapter is set on both the Banner and its inner ViewPager before Banner()
        // reloads and positions them.
        otherBanner3.setAdapter(findAdapter);
        otherBanner3.getViewPager().setAdapter(findAdapter);
        Banner();
    }

    private void findID() {
        otherBanner3 = (Banner) findViewById(R.id.banner);
    }

    @Override
    public void regUIEvent() {
    }

    private void Banner() {
        // Reloads arrayList into the adapter, then tells both the pager adapter and its decor
        // adapter to redraw.
        findAdapter.setData(arrayList);
        otherBanner3.getViewPager().getAdapter().notifyDataSetChanged();
        otherBanner3.getViewPager().getDecorAdapter().notifyDataSetChanged();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // This runs after both adapters are notified, so the pager has its pages when it moves to
        // startPosition.
        otherBanner3.getViewPager().setCurrentItem(startPosition);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_view_picture;
    }
}

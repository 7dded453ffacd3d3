/*
 * Shows the onboarding image pager with one indicator dot per page. initView reads the
 * "from_guide" extra; it decides whether the close button shows and whether the enter button opens
 * MainActivity. initView also builds the dots from adapter.guideImages. initListener keeps the
 * enter button and the checked dot in step with the selected page. It reads pager, adapter and
 * dotButtons, so it needs initView to have run first.
 */
package com.pelnotro.vcars.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import util.DensityUtil;

import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.main.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {


    public ViewPager pager;
    public ImageView enterButton;
    public ImageView closeButton;
    public GuideAdapter adapter;

    /**
     * Stays 0 when there is no intent or no "from_guide" extra.
     */
    public int fromGuide;

    /**
     * One dot per guide image, indexed like the pages. It stays null when guideImages is null or
     * empty.
     */
    public List<RadioButton> dotButtons;

    @Override
    public void initListener() {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The enter button shows only on the last page; with 4 pages that is position 3.
                enterButton.setVisibility(position == adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
                // Depends on dot index i matching page i.
                dotButtons.get(position).setChecked(true);
            }
        });

        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When opened from settings, finishing returns to the caller. Otherwise
                // MainActivity is started first, then this screen finishes.
                if (fromGuide != CommonConfig.COMMON.VALUE.FROM_GUID_SETTING) {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                }

                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        pager = (ViewPager) findViewById(R.id.pager_main_guide);
        enterButton = (ImageView) findViewById(R.id.img_main_enter);
        closeButton = (ImageView) findViewById(R.id.iv_close);

        adapter = new GuideAdapter(this);
        pager.setAdapter(adapter);


        //根据从不同的界面进入，显示不同的UI
        Intent intent = getIntent();
        if (intent != null) {
            fromGuide = intent.getIntExtra("from_guide", 0);
        }
        // The close button shows only in the settings case, since the first-run flow leaves
        // through the enter button.
        if (fromGuide == CommonConfig.COMMON.VALUE.FROM_GUID_SETTING) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        //更新小圆点
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.btn_single_guide);
        int[] array = adapter.guideImages;
        if (array != null && array.length > 0) {
            dotButtons = new ArrayList<>();
            for (int i = 0; i < array.length; ++i) {
                RadioButton button = new RadioButton(this);
                RadioGroup.LayoutParams layoutParams =
                        new RadioGroup.LayoutParams(DensityUtil.dp2px(7.0F), DensityUtil.dp2px(7.0F));
                layoutParams.setMargins(DensityUtil.dp2px(4.0F), 0, DensityUtil.dp2px(4.0F), 0);
                button.setLayoutParams(layoutParams);
                button.setBackgroundResource(R.drawable.shapde_cricle_dot);
                // Removes the radio circle so only the background shape draws as the dot.
                button.setButtonDrawable(null);
                // Ids 0 to n-1 let the RadioGroup keep a single checked dot.
                button.setId(i);
                radioGroup.addView(button);
                dotButtons.add(button);
                // Checks the first dot to match the pager's starting page 0.
                if (i == 0) button.setChecked(true);
            }
        }


    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_main_guide;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void initData() {

    }


}

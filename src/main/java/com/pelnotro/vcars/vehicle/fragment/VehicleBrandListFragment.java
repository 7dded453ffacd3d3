/*
 * Shows a list of vehicle brands beside a vertical index bar of initial letters, and reports the
 * tapped brand to the host. onCreate reads the brand list from the arguments and builds both
 * adapters. While building the index adapter, buildIndexLetters fills letterPositions, which maps
 * each index letter to the first brand row it stands for. initView creates the views and layout
 * managers, and loadData, which needs those views, attaches the adapters. Tapping a letter flashes
 * it in letterView and scrolls the brand list to that letter's row. Tapping a brand calls
 * listener, which is set only while attached to a host that implements OnBrandSelectedListener.
 */
package com.pelnotro.vcars.vehicle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.vehicle.R;
import com.pelnotro.vcars.vehicle.adapter.VehicleBrandAdapter;
import com.pelnotro.vcars.vehicle.adapter.VehiclePinyinAdapter;
import com.pelnotro.vcars.vehicle.entity.VehicleBrand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *      车辆品牌
 */
public class VehicleBrandListFragment extends BaseFragment {

    public LinearLayoutManager brandLayoutManager;
    public RecyclerView brandRecycler, pinyinRecycler;
    public VehicleBrandAdapter brandAdapter;
    public VehiclePinyinAdapter pinyinAdapter;

    public TextView letterView;

    public ArrayList<VehicleBrand> brands;
    /**
     * Maps each letter to the list position of the first brand indexed under it. It is filled by
     * buildIndexLetters at the same time as the index bar's letters, so every letter shown in the
     * bar has an entry.
     */
    public Map<String, Integer> letterPositions = new HashMap<>();

    public OnBrandSelectedListener listener;

    /**
     * Packs the brand list and brand ID into the arguments under the same keys that onCreate reads
     * back.
     */
    public static VehicleBrandListFragment newInstance(ArrayList<VehicleBrand> brands, String brandID) {
        VehicleBrandListFragment fragment = new VehicleBrandListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("brandList", brands);
        args.putString("brandID", brandID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.vehicle_brand);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_vehicle_brand_list;
    }

    @Override
    public void loadData() {
        // Uses the recyclers assigned in initView, so this must run after initView.
        brandRecycler.setAdapter(brandAdapter);
        pinyinRecycler.setAdapter(pinyinAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        if(brandAdapter != null) {
            brandAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<VehicleBrand>() {
                @Override
                public void onItemClick(VehicleBrand data, int position) {
                    // Brand taps are dropped when no host listener is attached.
                    if(listener != null) {
                        listener.onBrandSelected(data);
                    }
                }
            });
        }

        if(pinyinAdapter != null) {
            pinyinAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(String data, int position) {
                    displayLetter(data);
                    // Unboxing the result cannot hit null, because the index bar only holds
                    // letters that buildIndexLetters also stored in letterPositions. Offset 0
                    // places that brand at the very top of the list.
                    brandLayoutManager.scrollToPositionWithOffset(letterPositions.get(data), 0);
                }
            });
        }
    }

    @Override
    public void initView(View view) {
        brandRecycler = (RecyclerView) view.findViewById(R.id.vehicle_recycler_brand);
        brandLayoutManager = new LinearLayoutManager(getContext());
        brandRecycler.setLayoutManager(brandLayoutManager);
        brandRecycler.addItemDecoration(new CommonDividerItemDecoration(getContext(), 1));

        pinyinRecycler = (RecyclerView) view.findViewById(R.id.vehicle_recycler_pinyin_indexBar);
        pinyinRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        letterView = (TextView) view.findViewById(R.id.txt_vehicle_avbs_center_letter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            brands = getArguments().getParcelableArrayList("brandList");
            getArguments().getString("brandID");
        }

        brandAdapter = new VehicleBrandAdapter(getContext(), brands);
        // Must come after brands is assigned, since buildIndexLetters walks that list and fills
        // letterPositions as a side effect.
        pinyinAdapter = new VehiclePinyinAdapter(getContext(), buildIndexLetters());
    }

    /**
     * Walks brands in list order and keeps one entry per distinct initial. That initial is the
     * first character of the brand's pinyin, upper-cased in the default locale, and it maps to the
     * row where it first appears. For pinyin "aodi", "baoma" and "benchi" at rows 0 to 2, the
     * result is A then B, with A at 0 and B at 1. Row 2 adds nothing because B already exists.
     * Brands with empty pinyin get no letter of their own.
     */
    public final List<String> buildIndexLetters() {
        List<String> indexLetters = new ArrayList<>();

        for (int i = 0; i < brands.size(); i++) {
            // The "其他" (other) brand is indexed under "#"
            if("其他".equals(brands.get(i).brand)) {
                letterPositions.put("#", i);
                indexLetters.add("#");
                continue;
            }

            VehicleBrand brand = brands.get(i);
            if(brand == null || TextUtils.isEmpty(brand.pinyin)) {
                continue;
            }
            // Taking the first character cannot fail, since empty pinyin was skipped just above.
            String letter = brand.pinyin.subSequence(0, 1).toString().toUpperCase(Locale.getDefault());
            if(!TextUtils.isEmpty(letter) && !letterPositions.containsKey(letter)) {
                letterPositions.put(letter, i);
                indexLetters.add(letter);
            }
        }
        return indexLetters;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only when the host implements the interface; otherwise brand taps
        // go nowhere.
        if(context instanceof OnBrandSelectedListener) {
            listener = (OnBrandSelectedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that taps after detaching no longer reach the old host.
        listener = null;
    }

    /**
     * The handler and the task are kept in fields so that removeCallbacks can find and cancel the
     * exact hide that was posted earlier.
     */
    public Handler handler = new Handler();
    public HideLetterTask hideLetterTask = new HideLetterTask();

    public final void displayLetter(String letter) {
        letterView.setText(letter);
        letterView.setVisibility(View.VISIBLE);
        // Cancelling the pending hide before posting a new one restarts the one-second timer. With
        // taps at 0 ms and 600 ms, the letter stays visible until 1600 ms.
        handler.removeCallbacks(hideLetterTask);
        handler.postDelayed(hideLetterTask, 1000);
    }

    /**
     * Posted by displayLetter to hide the letter overlay once the delay expires.
     */
    public class HideLetterTask implements Runnable {
        @Override
        public void run() {
            letterView.setVisibility(View.GONE);
        }
    }

    public interface OnBrandSelectedListener {
        void onBrandSelected(VehicleBrand brand);
    }
}

/*
 * Bottom-sheet picker for one day's bookings. It builds 48 half-hour slot labels and shows each as
 * passed, booked, reserved or free, and the user taps out one contiguous run of slots. Arguments
 * from newInstance are read in onCreateView and handed to the adapter, which keeps the selection
 * as rangeStart/rangeEnd plus a SparseArray of slot labels. The apply button turns that selection
 * into "date HH:mm" start and end strings for the listener. The other-time link tells the listener
 * to drop the selection. Both then dismiss the dialog.
 */
package com.pelnotro.vcars.use.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DateFormatter;
import log.KLog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.api.bellenia.entity.UserItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.view.CommonItemDecoration;
import com.pelnotro.vcars.use.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 用车时间选择弹窗
 * 
*/
public class TimeSelectDialog extends BottomSheetDialogFragment {

    /**
     * Log tag, also used when the selection is dumped to KLog.
     */
    public static final String TAG = TimeSelectDialog.class.getSimpleName();

    public RecyclerView timeline;
    public TextView otherTimeView;
    public Button applyButton;

    /**
     * Set through setOnClickTimeSelectDialogListener; while it is null, the other-time link does
     * nothing and apply only dismisses.
     */
    public OnTimeSelectedListener listener;

    public TimeSlotAdapter adapter;

    /**
     * Resolved in onCreateView; tapping a slot that has a booked user opens that user's page
     * through it.
     */
    public IMeProvider meProvider;
    /**
     * Day string from the arguments; it prefixes both times sent to the listener and is the date
     * passed when the current slot index is looked up.
     */
    public String currentDate;

    /**
     * Receives the outcome; onTimeSelected gets two strings of the form "date HH:mm".
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(String startTime, String endTime);
        void onSelectionCleared();
    }

    /**
     * Packs the day, used slot indices, reserved slot indices and slot-to-user map into the
     * arguments. Both lists are cast to ArrayList, so callers must pass ArrayList instances or the
     * cast throws ClassCastException; the map is stored as Serializable.
     */
    public static TimeSelectDialog newInstance(String curday, List<Integer> usetime,
                                               List<Integer> notusetime, HashMap<Integer, UserItem> usemap) {
        TimeSelectDialog dialog = new TimeSelectDialog();
        Bundle args = new Bundle();
        args.putString("currdate", curday);
        args.putIntegerArrayList("usepositon", (ArrayList<Integer>) usetime);
        args.putIntegerArrayList("nousepositon", (ArrayList<Integer>) notusetime);
        args.putSerializable("usermap", usemap);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_usecar_time, container, false);
        // Route lookup for the profile service; the row click handler checks the result for null.
        meProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
        timeline = view.findViewById(R.id.recview_usecar_timeline);
        otherTimeView = view.findViewById(R.id.txt_usecar_othertime);
        applyButton = view.findViewById(R.id.btn_usecar_apply);

        // Clears and closes only when a listener is set; without one the tap leaves the dialog
        // open.
        otherTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectionCleared();
                    dismiss();
                }
            }
        });

        // notifySelection sends nothing when no slot is picked, so apply then just closes the
        // dialog.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySelection();
                dismiss();
            }
        });

        // The adapter is created before the arguments are read because setData needs it.
        timeline.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TimeSlotAdapter(getContext());
        timeline.setAdapter(adapter);
        timeline.addItemDecoration(new CommonItemDecoration());

        // Without arguments the list stays empty and no scroll happens.
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<Integer> usePositions = args.getIntegerArrayList("usepositon");
            ArrayList<Integer> notUsePositions = args.getIntegerArrayList("nousepositon");
            HashMap<Integer, UserItem> userMap = (HashMap<Integer, UserItem>) args.getSerializable("usermap");
            currentDate = args.getString("currdate");
            // The bundle keys read here must match the ones written in newInstance.
            adapter.setData(buildTimeSlots(), currentDate, usePositions, notUsePositions, userMap);
            scrollToAvailableSlot(usePositions, notUsePositions, currentDate);
        }
        return view;
    }

    /** 构建 00:00-00:30 ~ 23:30-24:00 的时间段列表 */
    public List<String> buildTimeSlots() {
        // Pairs each boundary index 0..48 with one Calendar set to midnight; index 0 leaves it and
        // every later index moves it 30 minutes on, so index n reads n*30 minutes past midnight,
        // e.g. index 3 gives 01:30.
        return Observable.combineLatest(
                Observable.create(new ObservableOnSubscribe<Calendar>() {
                    @Override
                    public void subscribe(ObservableEmitter<Calendar> e) throws Exception {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(2019, 0, 1, 0, 0);
                        e.onNext(calendar);
                    }
                }),
                Observable.range(0, 49),
                new BiFunction<Calendar, Integer, String>() {
                    @Override
                    public String apply(Calendar calendar, Integer integer) throws Exception {
                        // The same Calendar instance arrives for every index, so the 30-minute
                        // steps accumulate; Calendar's lenient set rolls 60 minutes over into the
                        // next hour.
                        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + (integer == 0 ? 0 : 30));
                        String startTime = DateFormatter.format(calendar.getTime(), DateFormatter.DateFormat.HHmm);
                        // Index 48 would format as the next midnight, so it is replaced with the
                        // literal "24:00".
                        return integer == 48 ? "24:00" : startTime;
                    }
                })
                .buffer(49)
                .map(new Function<List<String>, List<String>>() {
                    @Override
                    public List<String> apply(List<String> strings) throws Exception {
                        // buffer(49) hands over all 49 boundaries at once, so blockingFirst
                        // returns even though the Calendar source never completes; joining
                        // neighbours gives 48 slots, from "00:00-00:30" at index 0 to
                        // "23:30-24:00" at index 47.
                        List<String> timeSlots = new ArrayList<>();
                        for (int i = 0; i < strings.size() - 1; i++) {
                            timeSlots.add(strings.get(i) + "-" + strings.get(i + 1));
                        }
                        return timeSlots;
                    }
                })
                .blockingFirst();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; design_bottom_sheet is the
        // design library's sheet container, whose background is replaced.
        getDialog().getWindow().
                findViewById(R.id.design_bottom_sheet).
                setBackgroundResource(R.drawable.bg_usecar_timeline);
    }

    public void setOnClickTimeSelectDialogListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Inner, non-static class, so its holders can reach the dialog's applyButton and meProvider.
     */
    public class TimeSlotAdapter extends BaseAdapter<String, TimeSlotAdapter.TimeSlotViewHolder> {

        /**
         * Slot index to slot label for every selected slot; SparseArray keeps keys sorted, which
         * notifySelection relies on to find the first and last slot.
         */
        public SparseArray<String> selectedTimes = new SparseArray<>();
        /**
         * Indices that block a tap on themselves and any run that would span them.
         */
        public List<Integer> usedPositions;
        /**
         * Indices shown as reserved and made unclickable in bindItem.
         */
        public List<Integer> unavailablePositions;
        public HashMap<Integer, UserItem> userMap;
        public String date;
        /**
         * Both -1 when nothing is selected, equal for a single slot, otherwise the inclusive ends
         * of the run.
         */
        public int rangeStart = -1, rangeEnd = -1;

        public TimeSlotAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_usecar_timeline;
        }

        public SparseArray<String> getSelectedTimes() {
            return selectedTimes;
        }

        @Override
        public TimeSlotViewHolder createViewHolder(View view) {
            return new TimeSlotViewHolder(view);
        }

        @Override
        public void bindItem(final TimeSlotViewHolder holder, String data, final int position) {
            holder.timeText.setText(data);
            // Slots before the index DateFormatter returns for the current time on this date count
            // as passed.
            boolean isPassed = position < DateFormatter.getCurrentSlotIndex(date);
            if (isPassed) {
                holder.statusText.setText("已过期");
            }
            boolean hasUser = false;
            try {
                // userId is reset to empty when no user is mapped, so a recycled holder never
                // opens the previous slot's user; the username overwrites the passed label set
                // above.
                if (userMap != null && userMap.containsKey(position)) {
                    hasUser = true;
                    UserItem item = userMap.get(position);
                    holder.statusText.setText(item.getUsername());
                    holder.userId = item.getUserid();
                }else {
                    holder.userId ="";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean isReserved = false;
            if(null!=unavailablePositions && unavailablePositions.size()>0){
                isReserved = unavailablePositions.contains(position);
            }

            // Branch order sets precedence: booked user, then passed, then reserved, then free;
            // booked rows stay clickable so a tap can open the user page.
            if (hasUser) {
                holder.layout.setClickable(true);
                holder.checkBox.setBackgroundResource(R.drawable.usecar_list_icon_normal);
                holder.checkBox.setEnabled(false);
                holder.statusText.setVisibility(View.VISIBLE);
            }else if (isPassed) {
                holder.layout.setClickable(false);
                holder.checkBox.setBackgroundResource(R.drawable.usecar_list_icon_normal);
                holder.checkBox.setEnabled(false);
                holder.statusText.setVisibility(View.VISIBLE);
            } else if (isReserved) {
                holder.layout.setClickable(false);
                holder.checkBox.setBackgroundResource(R.drawable.usecar_list_icon_normal);
                holder.checkBox.setEnabled(false);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("预留");
            } else {
                holder.layout.setClickable(true);
                holder.checkBox.setBackgroundResource(R.drawable.bg_usecar_timeline_checkbox);
                holder.checkBox.setEnabled(true);
                // Free rows hide the status line.
                holder.statusText.setVisibility(View.GONE);
            }

            // Checked state comes only from selectedTimes, which is why every selection change
            // ends in notifyDataSetChanged.
            if(selectedTimes.size()>0 && !TextUtils.isEmpty(selectedTimes.get(position))){
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }

            // The checkbox is disabled for every row, so it only displays the state and taps are
            // handled by the row layout.
            holder.checkBox.setEnabled(false);
        }

        /**
         * Stores the lists and the map before setItems, so they are in place when rows bind.
         */
        public void setData(List<String> timeslots, String date, List<Integer> usePositions, List<Integer> notUsePositions, HashMap<Integer, UserItem> userMap) {
            this.date = date;
            this.usedPositions = usePositions;
            this.unavailablePositions = notUsePositions;
            this.userMap = userMap;
            setItems(timeslots);
        }

        public class TimeSlotViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout layout;
            public CheckBox checkBox;
            public TextView timeText, statusText;
            /**
             * Id of the user booked for the bound slot, empty otherwise; set in bindItem.
             */
            public String userId;

            public TimeSlotViewHolder(@NonNull View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.layout_usecar_timeline);
                checkBox = itemView.findViewById(R.id.chb_usecar_time);
                timeText = itemView.findViewById(R.id.txt_usecar_time);
                statusText = itemView.findViewById(R.id.txt_usecar_pass);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows with a booked user open that user's page and never change the
                        // selection.
                        if(!TextUtils.isEmpty(userId)){
                            IMeProvider meProvider = TimeSelectDialog.this.meProvider;
                            if(null!=meProvider){
                                meProvider.openMeSetting(TimeSlotAdapter.this.context,userId);
                            }
                            return;
                        }

                        int position = getLayoutPosition();
                        // Used slots cannot be selected.
                        if (usedPositions != null && usedPositions.size() > 0
                                && usedPositions.contains(position)) return;

                        // With nothing selected, a tap starts a single slot. Tapping that single
                        // slot again clears it, and tapping elsewhere while one slot is held makes
                        // a run. Once a run exists, toggleRangeSelection adjusts it.
                        if (rangeStart == -1 && rangeEnd == -1) {
                            selectSingle(position);
                        } else if (rangeStart == rangeEnd && rangeStart == position) {
                            clearSelection();
                        } else if (rangeStart == rangeEnd && rangeStart != -1) {
                            extendRangeSelection(position);
                        } else {
                            toggleRangeSelection(position);
                        }

                        // Apply stays enabled only while at least one slot is selected; a rejected
                        // tap leaves both the selection and the button as they were.
                        boolean isEnable = selectedTimes.size() > 0;
                        applyButton.setEnabled(isEnable);
                        applyButton.setBackgroundResource(
                                isEnable ? R.drawable.bg_usecar_corner_blue : R.drawable.bg_usecar_corner_gray);
                        applyButton.setTextColor(Color.parseColor(isEnable ? "#FFFFFF" : "#999999"));
                    }
                });
            }

            /**
             * Stores the row's shown label, which bindItem set from the same slot.
             */
            public final void selectSingle(int pos) {
                rangeStart = rangeEnd = pos;
                selectedTimes.put(pos, timeText.getText().toString());
                notifyItemChanged(pos);
            }

            /**
             * Rejects the tap if any used slot lies in [min, max), between the held slot and the
             * tap. Example: held 5, tap 8 checks 5..7, then rangeEnd becomes 8 and slots 5..8 are
             * filled; held 5, tap 2 makes the run 2..5.
             */
            public final void extendRangeSelection(int pos) {
                if (usedPositions != null && usedPositions.size() > 0) {
                    int min = rangeStart > pos ? pos : rangeStart;
                    int max = rangeStart > pos ? rangeStart : pos;
                    for (int i = min; i < max; i++) {
                        if (usedPositions.contains(i)) {
                            return;
                        }
                    }
                }
                if (pos > rangeStart) {
                    rangeEnd = pos;
                } else {
                    rangeStart = pos;
                }
                // Entries already present are kept; the loop adds the rest of the run.
                for (int i = rangeStart; i <= rangeEnd; i++) {
                    selectedTimes.put(i, items.get(i));
                }
                KLog.debug(TAG, selectedTimes);
                notifyDataSetChanged();
            }

            /**
             * Reached only once a run of two or more slots exists. Taps outside grow the run if no
             * used slot is in the way, and taps inside shrink it. Example with run 4..8: tap 2
             * gives 2..8, tap 10 gives 4..10, tap 6 gives 6..8, tap 4 gives 5..8, tap 8 gives
             * 4..7.
             */
            public final void toggleRangeSelection(int pos) {
                if (pos < rangeStart) {
                    if (usedPositions != null && usedPositions.size() > 0) {
                        for (int i = pos; i < rangeStart; i++) {
                            if (usedPositions.contains(i)) {
                                return;
                            }
                        }
                    }
                    rangeStart = pos;
                } else if (pos > rangeEnd) {
                    if (usedPositions != null && usedPositions.size() > 0) {
                        // Growing forwards checks from rangeEnd through pos inclusive.
                        for (int i = rangeEnd; i <= pos; i++) {
                            if (usedPositions.contains(i)) {
                                return;
                            }
                        }
                    }
                    rangeEnd = pos;
                } else if(pos <= rangeEnd - 1 && selectedTimes.size() > 2){
                    rangeStart = pos == rangeStart ? pos + 1 : pos;
                    selectedTimes.clear();
                } else if (pos == rangeStart) {
                    rangeStart = rangeEnd;
                    selectedTimes.clear();
                } else if (pos == rangeEnd) {
                    rangeEnd = pos - 1;
                    selectedTimes.clear();
                }
                for (int i = rangeStart; i <= rangeEnd; i++) {
                    selectedTimes.put(i, items.get(i));
                }
                KLog.debug(TAG, selectedTimes);
                notifyDataSetChanged();
            }

            /**
             * Back to the no-selection state, so the next tap starts a single slot.
             */
            public final void clearSelection() {
                selectedTimes.clear();
                rangeStart = -1;
                rangeEnd = -1;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Slot labels read "HH:mm-HH:mm", so characters 0-4 are the start and everything from index 6
     * is the end. With slots 16..18 selected ("08:00-08:30" to "09:00-09:30") the listener gets
     * "date 08:00" and "date 09:30". With nothing selected it does nothing.
     */
    public final void notifySelection() {
        String startTime, endTime;
        SparseArray<String> times = adapter.getSelectedTimes();
        if (times.size() > 0) {
            if (times.size() == 1) {
                String time = times.get(times.keyAt(0));
                startTime = currentDate + " " + time.substring(0, 5);
                endTime = currentDate + " " + time.substring(6);
            } else {
                String start = times.get(times.keyAt(0));
                String end = times.get(times.keyAt(times.size() - 1));
                startTime = currentDate + " " + start.substring(0, 5);
                endTime = currentDate + " " + end.substring(6);
            }
            String time ="starttime:" + startTime+";"+"endtime:" + endTime;
            if (listener != null) {
                listener.onTimeSelected(startTime, endTime);
            }
        }
    }

    /**
     * Scrolls to the first slot at or after the current one that is in neither list. With both
     * lists empty or null it scrolls to the current slot. If every later slot is listed, no scroll
     * happens.
     */
    public final void scrollToAvailableSlot(ArrayList<Integer> usePos,
                                       ArrayList<Integer> notUsePos, String date) {
        int currTime = DateFormatter.getCurrentSlotIndex(date);

        // 48 reserved entries, one per slot of the day, send the list straight to the current
        // slot.
        if (notUsePos != null && notUsePos.size() == 48) {
            timeline.scrollToPosition(currTime);
            return;
        }

        if (usePos != null && usePos.size() > 0 && notUsePos != null && notUsePos.size() > 0) {
            for (int i = 0; i < 48; i++) {
                if (i >= currTime && !usePos.contains(i) && !notUsePos.contains(i)) {
                    timeline.scrollToPosition(i); return;
                }
            }
        } else if (usePos != null && usePos.size() > 0 && (notUsePos == null || notUsePos.size() == 0)) {
            for (int i = 0; i < 48; i++) {
                if (i >= currTime && !usePos.contains(i)) {
                    timeline.scrollToPosition(i); return;
                }
            }
        } else if ((usePos == null || usePos.size() == 0) && notUsePos != null && notUsePos.size() > 0) {
            for (int i = 0; i < 48; i++) {
                if (i >= currTime && !notUsePos.contains(i)) {
                    timeline.scrollToPosition(i); return;
                }
            }
        } else {
            timeline.scrollToPosition(currTime);
        }
    }
}

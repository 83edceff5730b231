/*
 * Lets the user pick a birthday from three snapping RecyclerView wheels and reports it to the host
 * activity when that activity implements BirthChoosedListener. onViewCreated builds the wheels and
 * positions them from the argument date. A shared scroll listener keeps the day wheel's length in
 * step with the year and month. Each wheel's selection is read from its layout manager's first
 * visible position, and confirm formats the date and dismisses.
 */
package com.lorroro.zxbb.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BirthAdapter;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog with three snapping wheels (year, month, day); as in ChooseLocationFragment the entry at
 * first visible position + 2 is the selection. The birthday is "yyyy-MM-dd".
 */
public class ChooseBirthFragment extends RxDialogFragment {

    private static final String ARGS_BIRTH = "birth";
    /**
     * Year wheel index i is year 1900 + i, and the wheel ends at the current year.
     */
    private static final int START_YEAR = 1900;

    RecyclerView rvYear;
    RecyclerView rvMonth;
    RecyclerView rvDay;

    LinearLayoutManager yearLayoutManager;
    LinearLayoutManager monthLayoutManager;
    LinearLayoutManager dayLayoutManager;
    BirthAdapter dayAdapter;

    String birth;
    BirthChoosedListener birthChoosedListener;

    public static ChooseBirthFragment getInstance(String birth) {
        ChooseBirthFragment chooseBirthFragment = new ChooseBirthFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_BIRTH, birth);
        chooseBirthFragment.setArguments(args);
        return chooseBirthFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            birth = getArguments().getString(ARGS_BIRTH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_choose_birth, container, false);
        rvYear = (RecyclerView) view.findViewById(R.id.rvYear);
        rvMonth = (RecyclerView) view.findViewById(R.id.rvMonth);
        rvDay = (RecyclerView) view.findViewById(R.id.rvDay);
        view.findViewById(R.id.tvCancle).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvConfrim).setOnClickListener(this::onClick);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The count is thisYear - 1900 + 1 so the current year is included: a current year Y gives
        // Y - 1899 entries.
        yearLayoutManager = wheel(rvYear, new BirthAdapter(START_YEAR, thisYear - START_YEAR + 1));
        monthLayoutManager = wheel(rvMonth, new BirthAdapter(1, 12));
        // The day wheel starts with 31 entries and is kept in a field because setCount resizes it
        // whenever the year or month wheel scrolls.
        dayAdapter = new BirthAdapter(1, 31);
        dayLayoutManager = wheel(rvDay, dayAdapter);
        // One listener serves both wheels, so any scroll recomputes the month length: month 2
        // gives 29 days in a leap year and 28 otherwise.
        RecyclerView.OnScrollListener monthChanged = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                dayAdapter.setCount(daysOf(year(), month()));
            }
        };
        rvYear.addOnScrollListener(monthChanged);
        rvMonth.addOnScrollListener(monthChanged);

        // Without a valid date (or with the "1000-01-01" placeholder) the wheels start at 1990-01-01.
        int[] date = {1990, 1, 1};
        if (birth != null && birth.matches("\\d{4}-\\d{1,2}-\\d{1,2}") && !birth.equals("1000-01-01")) {
            String[] parts = birth.split("-");
            // The regex has already fixed the shape, so split yields exactly three parts; for
            // example "1985-7-3" becomes {1985, 7, 3}.
            for (int i = 0; i < 3; i++) date[i] = Integer.parseInt(parts[i]);
        }
        // Offset 0 makes the target the first visible item, which is exactly the row selected()
        // reads back.
        yearLayoutManager.scrollToPositionWithOffset(date[0] - START_YEAR, 0);
        monthLayoutManager.scrollToPositionWithOffset(date[1] - 1, 0);
        // The day count is set before the day wheel scrolls so that row date[2] - 1 exists when
        // the wheel moves, for example row 30 for the 31st.
        dayAdapter.setCount(daysOf(date[0], date[1]));
        dayLayoutManager.scrollToPositionWithOffset(date[2] - 1, 0);
    }

    private LinearLayoutManager wheel(RecyclerView recyclerView, BirthAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        return layoutManager;
    }

    /**
     * Clamped to 0 because findFirstVisibleItemPosition returns NO_POSITION (-1) before layout or
     * when the list is empty.
     */
    private static int selected(LinearLayoutManager layoutManager) {
        return Math.max(layoutManager.findFirstVisibleItemPosition(), 0);
    }

    int year() {
        return START_YEAR + selected(yearLayoutManager);
    }

    int month() {
        return 1 + selected(monthLayoutManager);
    }

    /**
     * clear() drops the current time fields so only year and month count. Calendar months are
     * 0-based, hence month - 1; daysOf(2000, 2) gives 29 and daysOf(2001, 2) gives 28.
     */
    static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener comes only from the activity, so a host without it still gets a working
        // dialog that reports nothing.
        if (activity instanceof BirthChoosedListener) {
            birthChoosedListener = (BirthChoosedListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so a late click cannot call into an activity that has gone.
        birthChoosedListener = null;
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancle:
                dismiss();
                break;
            case R.id.tvConfrim:
                if (birthChoosedListener != null) {
                    // The day is capped at the month's length in case the day wheel still sits
                    // past it; row 31 with month 4 gives 30.
                    int day = Math.min(1 + selected(dayLayoutManager), daysOf(year(), month()));
                    // Locale.US keeps ASCII digits, and month and day are zero-padded, so 1990, 3,
                    // 5 becomes "1990-03-05".
                    birthChoosedListener.chooseBirth(String.format(Locale.US, "%d-%02d-%02d", year(), month(), day));
                }
                dismiss();
                break;
        }
    }

    public interface BirthChoosedListener {
        void chooseBirth(String birth);
    }
}

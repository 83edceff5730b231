/*
 * Shows male, female and cancel options in a dialog and passes the chosen code to the host
 * activity when it implements GenderChoosedListener. The gender given to getInstance is stored in
 * the arguments, read in onCreate, and used in onCreateView to mark the matching option as
 * selected. Each of the three taps closes the dialog.
 */
package com.lorroro.zxbb.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorroro.zxbb.R;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

/**
 * Dialog to pick a gender: "1" male, "2" female. The current gender, when given, is shown selected.
 */
public class ChooseGenderFragment extends RxDialogFragment {

    private static final String ARGS_GENDER = "gender";

    String gender;
    GenderChoosedListener genderChoosedListener;

    /**
     * Stored in the arguments so it survives the fragment being recreated.
     */
    public static ChooseGenderFragment getInstance(String gender) {
        ChooseGenderFragment chooseGenderFragment = new ChooseGenderFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_GENDER, gender);
        chooseGenderFragment.setArguments(args);
        return chooseGenderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gender = getArguments().getString(ARGS_GENDER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the dialog's content view is set, which is why it is called here
        // and not later.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_choose_gender, container, false);
        for (int id : new int[]{R.id.tvMale, R.id.tvFemale, R.id.tvCancle}) view.findViewById(id).setOnClickListener(this::onClick);
        // TextUtils.equals accepts null, so a missing or unknown gender leaves both options
        // unselected.
        view.findViewById(R.id.tvMale).setSelected(TextUtils.equals(gender, "1"));
        view.findViewById(R.id.tvFemale).setSelected(TextUtils.equals(gender, "2"));
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GenderChoosedListener) {
            genderChoosedListener = (GenderChoosedListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a tap after detach cannot reach the old activity.
        genderChoosedListener = null;
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMale:
                choose("1");
                break;
            case R.id.tvFemale:
                choose("2");
                break;
            case R.id.tvCancle:
                dismiss();
                break;
        }
    }

    /**
     * Dismisses even without a listener, so the dialog closes after any choice.
     */
    private void choose(String newGender) {
        if (genderChoosedListener != null) {
            genderChoosedListener.chooseGender(newGender);
        }
        dismiss();
    }

    public interface GenderChoosedListener {
        void chooseGender(String gender);
    }
}

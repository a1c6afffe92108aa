// Stand-in for com.github.florent37:singledateandtimepicker (not served): an hour field and a minute field
// (children 0 and 1) instead of the wheels, with the members the alarm screen calls.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout implements TextWatcher {
    /** Told of each time the user sets. */
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final EditText hourField;
    private final EditText minuteField;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private boolean isAmPm;
    private int stepSizeMinutes = 1;
    private boolean settingDefault;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourField = field(context);
        minuteField = field(context);
        setDefaultDate(new Date());
    }

    private EditText field(Context context) {
        EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.addTextChangedListener(this);
        addView(field);
        return field;
    }

    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
    }

    public void setStepSizeMinutes(int minutesStep) {
        this.stepSizeMinutes = minutesStep;
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    /** Shows the date's time; listeners are not told, as with the wheels' default. */
    public void setDefaultDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        settingDefault = true;
        hourField.setText(String.valueOf(calendar.get(isAmPm ? Calendar.HOUR : Calendar.HOUR_OF_DAY)));
        minuteField.setText(String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE)));
        settingDefault = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (settingDefault) return;
        int hour;
        int minute;
        try {
            hour = Integer.parseInt(hourField.getText().toString());
            minute = Integer.parseInt(minuteField.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (hour > 23 || minute > 59) return;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        // Typed minutes round down to a multiple of the step, e.g. 37 with a step of 5 gives 35,
        // which displayed shows too; the library's minute wheel offers only the multiples instead.
        calendar.set(Calendar.MINUTE, minute - minute % stepSizeMinutes);
        calendar.set(Calendar.SECOND, 0);
        String displayed = String.format(Locale.US, "%02d:%02d", hour, calendar.get(Calendar.MINUTE));
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(displayed, calendar.getTime());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

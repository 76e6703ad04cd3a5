// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): show() hands on to Android's
// DatePickerDialog (when year/month/day are picked) and then TimePickerDialog (when hour/minute are
// picked), within the given range, and calls onTimeSelect with the chosen time (seconds 0).
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        Calendar chosen = Calendar.getInstance();
        if (options.date != null) {
            chosen.setTimeInMillis(options.date.getTimeInMillis());
        }
        if (options.startDate != null && chosen.before(options.startDate)) {
            chosen.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && chosen.after(options.endDate)) {
            chosen.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        boolean[] type = options.type;
        // Any of year, month or day brings up Android's full date dialog, whereas
        // Android-PickerView shows only the wheels marked in type. The seconds flag, type[5], is
        // never read here, so no seconds are picked.
        boolean pickDate = type[0] || type[1] || type[2];
        boolean pickTime = type.length > 4 && (type[3] || type[4]);
        if (pickDate) {
            DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
                chosen.set(year, month, day);
                if (pickTime) {
                    showTime(chosen);
                } else {
                    deliver(chosen);
                }
            }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
            if (options.startDate != null) {
                dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
            }
            if (options.endDate != null) {
                dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
            }
            decorate(dialog);
            dialog.show();
        } else if (pickTime) {
            showTime(chosen);
        }
    }

    private void showTime(Calendar chosen) {
        TimePickerDialog dialog = new TimePickerDialog(options.context, (view, hour, minute) -> {
            chosen.set(Calendar.HOUR_OF_DAY, hour);
            chosen.set(Calendar.MINUTE, minute);
            deliver(chosen);
        }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true);
        decorate(dialog);
        dialog.show();
    }

    private <D extends android.app.AlertDialog & DialogInterface.OnClickListener> void decorate(D dialog) {
        if (options.textContentTitle != null) {
            dialog.setTitle(options.textContentTitle);
        }
        if (options.textContentConfirm != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.textContentConfirm, dialog);
        }
        if (options.textContentCancel != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, options.textContentCancel, dialog);
        }
        dialog.setCanceledOnTouchOutside(options.cancelable);
    }

    private void deliver(Calendar chosen) {
        chosen.set(Calendar.SECOND, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
        }
    }
}

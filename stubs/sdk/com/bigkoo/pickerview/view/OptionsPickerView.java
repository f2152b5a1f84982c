/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, package
 * com.bigkoo.pickerview), which no registry here serves. A dialog with a title, up to three
 * linked wheels (android.widget.NumberPicker: the second and third follow the first) and a
 * confirm button that hands the three selected positions to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        Dialog dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setTextColor(builder.textColorCenter);
        title.setTextSize(builder.contentTextSize);
        root.addView(title);
        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        LinearLayout wheels = new LinearLayout(builder.context);
        wheel1 = addWheel(wheels, options1);
        if (options2 != null) {
            wheel2 = addWheel(wheels, options2.get(0));
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> follow());
        }
        if (options3 != null) {
            wheel3 = addWheel(wheels, options3.get(0).get(0));
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> follow());
        }
        root.addView(wheels);
        Button confirm = new Button(builder.context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.onOptionsSelect(wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), v);
        });
        root.addView(confirm);
        dialog.setContentView(root);
        dialog.show();
    }

    /** Refills the second and third wheels with the entries under the current selection. */
    private void follow() {
        fill(wheel2, options2.get(wheel1.getValue()));
        if (wheel3 != null) {
            fill(wheel3, options3.get(wheel1.getValue()).get(wheel2.getValue()));
        }
    }

    private NumberPicker addWheel(LinearLayout wheels, List<T> items) {
        NumberPicker wheel = new NumberPicker(builder.context);
        fill(wheel, items);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fill(NumberPicker wheel, List<T> items) {
        List<T> list = items == null || items.isEmpty() ? Collections.singletonList(null) : items;
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i) == null ? "" : String.valueOf(list.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }
}

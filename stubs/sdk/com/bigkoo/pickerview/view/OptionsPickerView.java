/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, package
 * com.bigkoo.pickerview), which no registry here serves. A dialog with a title, up to three linked
 * lists (a tap picks an entry; the second and third lists follow the first) and a confirm button
 * that hands the three picked positions to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which draws scrolling wheels with a cancel and a confirm button, this stub
 * shows plain lists picked by a tap and only a confirm button, and closing the dialog any other
 * way calls no listener.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final ListView[] lists = new ListView[3];
    private final int[] picked = new int[3];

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
        // The library uses textColorCenter and contentTextSize for the picked wheel entries and
        // dividerColor for the wheel lines; this stub styles the title and a single line under it
        // with them, and the list rows keep the platform's default look.
        title.setTextColor(builder.textColorCenter);
        title.setTextSize(builder.contentTextSize);
        root.addView(title);
        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        LinearLayout columns = new LinearLayout(builder.context);
        int levels = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int level = 0; level < levels; level++) {
            int at = level;
            lists[level] = new ListView(builder.context);
            lists[level].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[level].setOnItemClickListener((parent, view, position, id) -> pick(at, position));
            columns.addView(lists[level], new LinearLayout.LayoutParams(0, 600, 1));
        }
        fill(0, options1);
        pick(0, 0);
        root.addView(columns);
        Button confirm = new Button(builder.context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.onOptionsSelect(picked[0], picked[1], picked[2], v);
        });
        root.addView(confirm);
        dialog.setContentView(root);
        dialog.show();
    }

    /** Picks an entry of a list; the lists after it show what lies under it, their first entry picked. */
    private void pick(int level, int position) {
        picked[level] = position;
        lists[level].setItemChecked(position, true);
        if (level == 0 && lists[1] != null) {
            fill(1, options2.get(position));
            pick(1, 0);
        } else if (level == 1 && lists[2] != null) {
            fill(2, options3.get(picked[0]).get(position));
            pick(2, 0);
        }
    }

    private void fill(int level, List<T> items) {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(String.valueOf(item));
        }
        lists[level].setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_single_choice, names));
    }
}

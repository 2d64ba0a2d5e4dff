// Stand-in for CityPicker (com.zaaach.citypicker): the full-screen picker. The located city comes
// first, then the cities of cities.txt (shipped beside this class) under their pinyin initials.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain scrolling list without a search box, hot cities or a side index bar, unlike the
 * CityPicker library's picker, which offers all three.
 */
public class CityPickerDialogFragment extends DialogFragment {
    private static final int LOCATE_SUCCESS = 132;

    private boolean enableAnimation;
    private OnPickListener listener;
    private LocatedCity locatedCity;
    private int locateState;
    private boolean located;
    private TextView locatedView;

    void setup(boolean enableAnimation, OnPickListener listener) {
        this.enableAnimation = enableAnimation;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = row(inflater, "选择城市", 18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = row(inflater, "取消", 16);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        bar.addView(cancel);
        root.addView(bar);

        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(header(inflater, "当前定位"));
        locatedView = row(inflater, "", 16);
        locatedView.setOnClickListener(v -> {
            if (located) {
                pick(0, locatedCity);
            }
        });
        list.addView(locatedView);
        showLocated();

        String initial = "";
        List<City> cities = readCities();
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            String cityInitial = city.getPinyin().substring(0, 1).toUpperCase();
            if (!cityInitial.equals(initial)) {
                initial = cityInitial;
                list.addView(header(inflater, initial));
            }
            TextView item = row(inflater, city.getName(), 16);
            int position = i + 1;
            item.setOnClickListener(v -> pick(position, city));
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Without a located city yet, the picker asks for one.
        if (savedInstanceState == null && locatedCity == null && listener != null) {
            listener.onLocate();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(enableAnimation ? android.R.style.Animation_InputMethod : 0);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    void locationChanged(LocatedCity location, int state) {
        locatedCity = location;
        locateState = state;
        showLocated();
    }

    private void showLocated() {
        if (locatedView == null) {
            return;
        }
        located = locatedCity != null && locateState == LOCATE_SUCCESS
                && locatedCity.getName() != null && !locatedCity.getName().isEmpty();
        if (located) {
            locatedView.setText(locatedCity.getName());
        } else if (locatedCity == null) {
            locatedView.setText("正在定位…");
        } else {
            locatedView.setText("定位失败");
        }
    }

    private void pick(int position, City city) {
        dismiss();
        if (listener != null) {
            listener.onPick(position, city);
        }
    }

    private TextView row(LayoutInflater inflater, String text, int sizeSp) {
        float density = getResources().getDisplayMetrics().density;
        TextView view = new TextView(inflater.getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        return view;
    }

    private TextView header(LayoutInflater inflater, String text) {
        TextView view = row(inflater, text, 13);
        view.setTextColor(Color.GRAY);
        view.setBackgroundColor(0xFFF2F2F2);
        return view;
    }

    /**
     * cities.txt: one city a line as pinyin,name,province,code; lines starting with # are notes.
     */
    private static List<City> readCities() {
        List<City> cities = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                CityPickerDialogFragment.class.getResourceAsStream("cities.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split(",");
                cities.add(new City(fields[1], fields[2], fields[0], fields[3]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cities.txt cannot be read", e);
        }
        return cities;
    }
}

/*
 * Attached popup with two sort options. getOptions supplies the labels, and DialogSelectPrice
 * overrides it. onCreate builds one TypeListBean per label and checks the one at pos. A tap moves
 * the check, reports the position and closes the popup. The popup does not remember the pick
 * between shows.
 */
package com.sysavan.help.weight;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_base.model.TypeListBean;
import com.lxj.xpopup.core.AttachPopupView;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterTypeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Attached popup offering the two distance orders of the order hall (DialogSelectPrice offers the
 * price orders); closes itself after a pick.
 */
public class DialogSelectDistance extends AttachPopupView
{

    /**
     * Created with the popup so onCreate can attach it straight away.
     */
    private AdapterTypeList adapterTypeList = new AdapterTypeList(R.layout.item_type);

    /**
     * Index of the option shown checked, 0 by default. A value outside the options' range leaves
     * no option checked.
     */
    private int pos = 0;

    private SelectListener listener;

    public DialogSelectDistance(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        RecyclerView recycler = findViewById(R.id.recycler_order);

        recycler.setAdapter(adapterTypeList);

        adapterTypeList.setOnItemClickListener((adapter, view, position) ->
        {
            List<?> data = adapter.getData();
            for (int i = 0; i < data.size(); i++)
            {
                ((TypeListBean) data.get(i)).setCheck(false);
            }
            ((TypeListBean) data.get(position)).setCheck(true);
            // The redraw happens before dismiss, so the check moves visibly as the popup closes.
            adapter.notifyDataSetChanged();
            if (listener != null)
            {
                // The caller keeps the position and passes it back through setSelect.
                listener.onSelect(position);
            }
            dismiss();
        });

        // The list is rebuilt from pos each time onCreate runs. For example, setSelect(1) makes
        // the second label start checked.
        List<TypeListBean> list = new ArrayList<>();
        String[] options = getOptions();
        for (int i = 0; i < options.length; i++)
        {
            list.add(new TypeListBean(pos == i, options[i]));
        }
        adapterTypeList.setList(list);

    }

    /**
     * Subclasses replace only the labels. Positions follow this array's order, and the click and
     * check logic is shared.
     */
    protected String[] getOptions()
    {
        return new String[]{"距离由近到远", "距离由远到近"};
    }

    /**
     * Must be called before the popup's onCreate to change which row starts checked.
     */
    public void setSelect(int pos)
    {
        this.pos = pos;
    }

    public void setOnSelectListener(SelectListener listener)
    {
        this.listener = listener;
    }

    public interface SelectListener
    {
        void onSelect(int position);
    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.dialog_select_order;
    }
}

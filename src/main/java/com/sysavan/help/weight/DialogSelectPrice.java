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
 * Attached popup offering the two price orders of the order hall; closes itself after a pick.
 */
public class DialogSelectPrice extends AttachPopupView
{

    private AdapterTypeList adapterTypeList = new AdapterTypeList(R.layout.item_type);

    /**
     * Index of the row shown checked when the list is built.
     */
    private int pos = 0;

    private SelectListener listener;

    public DialogSelectPrice(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        RecyclerView recycler = findViewById(R.id.recycler_price);

        recycler.setAdapter(adapterTypeList);

        adapterTypeList.setOnItemClickListener((adapter, view, position) ->
        {
            List<?> data = adapter.getData();
            for (int i = 0; i < data.size(); i++)
            {
                ((TypeListBean) data.get(i)).setCheck(false);
            }
            ((TypeListBean) data.get(position)).setCheck(true);
            adapter.notifyDataSetChanged();
            if (listener != null)
            {
                // The caller keeps the position and passes it back through setSelect.
                listener.onSelect(position);
            }
            dismiss();
        });

        List<TypeListBean> list = new ArrayList<>();
        list.add(new TypeListBean(pos == 0, "价格由高到低"));
        list.add(new TypeListBean(pos == 1, "价格由低到高"));
        adapterTypeList.setList(list);

    }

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
        return R.layout.dialog_select_price;
    }
}

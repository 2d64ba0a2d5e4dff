/*
 * Shows an anchored popup that lists three fixed order types with one marked as checked, and
 * reports the user's choice. setSelect must be called before the popup is created, because
 * onCreate reads pos once to decide which entry starts checked. A pos outside 0 to 2 leaves the
 * list empty. A tap unchecks every row, checks the tapped one, passes its index and name to the
 * listener, then closes the popup.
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

public class DialogSelectType extends AttachPopupView
{

    private AdapterTypeList adapterTypeList = new AdapterTypeList(R.layout.item_type);

    /**
     * Index of the entry that starts checked. It is read only in onCreate, so changing it after
     * creation does not alter the list already shown.
     */
    private int pos = 0;

    private SelectListener listener;

    public DialogSelectType(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        RecyclerView recycler = findViewById(R.id.recycler_type);

        recycler.setAdapter(adapterTypeList);

        adapterTypeList.setOnItemClickListener((adapter, view, position) ->
        {
            // Clearing every row first means only the tapped row ends up checked, whichever row
            // was checked before.
            List<?> data = adapter.getData();
            for (int i = 0; i < data.size(); i++)
            {
                ((TypeListBean) data.get(i)).setCheck(false);
            }
            TypeListBean typeListBean = (TypeListBean) adapter.getData().get(position);
            typeListBean.setCheck(true);
            adapterTypeList.setData(position, typeListBean);
            adapter.notifyDataSetChanged();
            // With no listener set, a tap still updates the checks and dismisses the popup.
            if (listener != null)
            {
                listener.onSelect(position, typeListBean.getName());
            }
            dismiss();
        });

        List<TypeListBean> list = new ArrayList<>();
        // For example, a pos of 1 builds the same three entries with only the second one checked.
        if (pos == 0)
        {
            list.add(new TypeListBean(true, "维修工单"));
            list.add(new TypeListBean(false, "安装工单"));
            list.add(new TypeListBean(false, "测量工单"));
        } else if (pos == 1)
        {
            list.add(new TypeListBean(false, "维修工单"));
            list.add(new TypeListBean(true, "安装工单"));
            list.add(new TypeListBean(false, "测量工单"));
        } else if (pos == 2)
        {
            list.add(new TypeListBean(false, "维修工单"));
            list.add(new TypeListBean(false, "安装工单"));
            list.add(new TypeListBean(true, "测量工单"));
        }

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
        void onSelect(int position, String name);
    }

    @Override
    protected int getImplLayoutId()
    {
        // This layout must contain the recycler_type view, because onCreate looks it up and
        // attaches the adapter to it.
        return R.layout.dialog_select_type;
    }
}

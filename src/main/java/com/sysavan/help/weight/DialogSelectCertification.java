/*
 * Attached popup that loads the certificate types and reports the one that is tapped. onCreate
 * sets the adapter and wires the item click to call the listener with that row's id and name
 * before closing. It then loads the list through the RequestModel of the host activity. Each time
 * the popup is created, it adds an observer on that activity's LiveData and asks for the list
 * again.
 */
package com.sysavan.help.weight;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_base.model.CertificationList;
import com.zaltabex.lib_base.model.RequestModel;
import com.lxj.xpopup.core.AttachPopupView;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterCertification;

/**
 * Attached popup listing the certificate types a worker can apply for; closes itself after a
 * pick.
 */
public class DialogSelectCertification extends AttachPopupView {

    /**
     * Created along with the popup so it exists before onCreate attaches it.
     */
    private AdapterCertification adapterCertification = new AdapterCertification(R.layout.item_certification);

    private SelectListener listener;

    /**
     * The context must be the FragmentActivity that shows the popup: the list is loaded through
     * that activity's RequestModel.
     */
    public DialogSelectCertification(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recycler = findViewById(R.id.recycler_certification);
        recycler.setAdapter(adapterCertification);

        adapterCertification.setOnItemClickListener((adapter, view, position) -> {
            CertificationList.DataBean bean = (CertificationList.DataBean) adapter.getData().get(position);
            if (listener != null) {
                listener.onSelect(bean.getId(), bean.getName());
            }
            dismiss();
        });

        // The cast throws ClassCastException if the popup was built from any other kind of
        // context.
        FragmentActivity activity = (FragmentActivity) getContext();
        // ViewModelProvider scoped to the activity returns the activity's own RequestModel
        // instance, so this popup shares its LiveData.
        RequestModel requestModel = new ViewModelProvider(activity).get(RequestModel.class);
        // The observer follows the activity's lifecycle rather than the popup's.
        requestModel.getDataCerList().observe(activity, bean -> adapterCertification.setList(bean.getData()));
        requestModel.loadCerList();
    }

    public void setOnSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        /**
         * Both values come from the tapped CertificationList row, as strings.
         */
        void onSelect(String id, String name);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_certification;
    }
}

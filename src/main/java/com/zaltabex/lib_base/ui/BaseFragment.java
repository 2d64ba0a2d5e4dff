/*
 * Base fragment that builds its view once and reuses it. onCreateView inflates through setLayout
 * only while rootView is null, fetches the activity-scoped RequestModel, and runs initView then
 * setUpView. Later calls return the cached view, and onDestroy clears it so a new instance
 * rebuilds.
 */
package com.zaltabex.lib_base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zaltabex.lib_base.model.RequestModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public abstract class BaseFragment extends Fragment {
    private View rootView;
    protected abstract View setLayout(LayoutInflater inflater, ViewGroup container);

    //初始化控件
    protected abstract void initView();

    // 赋值
    protected abstract void setUpView();
    private LoadingPopupView popupView;
    public RequestModel requestModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null){
            rootView =  setLayout(inflater, container);
            // The model is scoped to the host activity, so this RequestModel is shared with that
            // activity and its other fragments.
            requestModel = new ViewModelProvider(getActivity()).get(RequestModel.class);
            initView();
            setUpView();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused view may still sit in its old container; detaching it lets the framework add it
        // to the new one.
        if (parent != null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
    }
    public void showDialog() {
        popupView = new LoadingPopupView(getContext(), 0);
        new XPopup.Builder(getContext())
                .asCustom(popupView)
                .show();
    }

    public void dismissLoading() {
        if (popupView!=null){
            popupView.dismiss();
        }
    }
}

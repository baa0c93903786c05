/*
 * Drives the main screen's bottom tabs. Each Command sets one of six selection flags true and the
 * other five false, then calls showTab to show the matching fragment in fl_container. The four
 * fragments are created on their first show and kept in fields, so later switches hide and show
 * the same instances inside one transaction. The Alt commands set their own flags but show the
 * same pages as their plain versions. updateSign builds a sign string from the device id, the time
 * and the version, and stores it through CommonUtils.
 */
package com.custom.zktimehelp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentTransaction;

import command.Action;
import command.Command;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.QueryPraiseBean;
import com.custom.zktimehelp.ui.fragment.BenefitFragment;
import com.custom.zktimehelp.ui.fragment.SettingFragment;
import com.custom.zktimehelp.ui.fragment.TimeFragment;
import com.custom.zktimehelp.ui.fragment.ToolFragment;

import app.util.CommonUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import network.ConfigRepository;

public class MainViewModel extends BaseViewModel<ConfigRepository> {
    /**
     * The view binds these flags to highlight tabs; all are false until the first command runs.
     */
    public ObservableField<Boolean> timeTabSelected = new ObservableField<>(false);
    public ObservableField<Boolean> settingTabSelected = new ObservableField<>(false);
    public ObservableField<Boolean> toolTabSelected = new ObservableField<>(false);
    public ObservableField<Boolean> benefitTabSelected = new ObservableField<>(false);

    /**
     * A second pair of flags for the tool and benefit tabs, used by the Alt commands, which open
     * the same pages.
     */
    public ObservableField<Boolean> toolTabSelectedAlt = new ObservableField<>(false);
    public ObservableField<Boolean> benefitTabSelectedAlt = new ObservableField<>(false);
    /**
     * A SingleLiveEvent hands each value to an observer only once, so the value is not delivered
     * again after a configuration change.
     */
    public SingleLiveEvent<QueryPraiseBean> praiseEvent=new SingleLiveEvent<>();

    public ObservableField<Boolean> overlayVisible = new ObservableField<>(false);

    /**
     * These stay null until showTab first shows their index; the null checks in hideAllFragments
     * and showTab depend on that.
     */
    public TimeFragment timeFragment;
    public ToolFragment toolFragment;
    public BenefitFragment benefitFragment;
    public SettingFragment settingFragment;


    public MainViewModel (@NonNull Application application) {
        super(application, new ConfigRepository());
    }

    public Command timeTabCommand=new Command<>(new Action() {
        @Override
        public void call() {
            timeTabSelected.set(true);
            settingTabSelected.set(false);
            toolTabSelected.set(false);
            toolTabSelectedAlt.set(false);
            benefitTabSelected.set(false);
            benefitTabSelectedAlt.set(false);
            // On the first tap the fragment has only just been put in a commit that has not run
            // yet, so isAdded is false and hideOnPress runs only on later taps.
            showTab(0);
            if (timeFragment!=null&&timeFragment.isAdded()){
                timeFragment.hideOnPress();
            }
        }
    });

    public Command toolTabCommand=new Command<>(new Action() {
        @Override
        public void call() {
            timeTabSelected.set(false);
            settingTabSelected.set(false);
            toolTabSelected.set(true);
            toolTabSelectedAlt.set(false);
            benefitTabSelected.set(false);
            benefitTabSelectedAlt.set(false);
            showTab(2);
        }
    });

    public Command benefitTabCommand=new Command<>(new Action() {
        @Override
        public void call() {
            timeTabSelected.set(false);
            settingTabSelected.set(false);
            toolTabSelected.set(false);
            toolTabSelectedAlt.set(false);
            benefitTabSelected.set(true);
            benefitTabSelectedAlt.set(false);
            // Index 1 is the benefit page; the index order is 0 time, 1 benefit, 2 tool and 3
            // settings.
            showTab(1);
        }
    });

    public Command toolTabAltCommand=new Command<>(new Action() {
        @Override
        public void call() {
            timeTabSelected.set(false);
            settingTabSelected.set(false);
            toolTabSelected.set(false);
            toolTabSelectedAlt.set(true);
            benefitTabSelected.set(false);
            benefitTabSelectedAlt.set(false);
            showTab(2);
        }
    });

    public Command benefitTabAltCommand=new Command<>(new Action() {
        @Override
        public void call() {
            timeTabSelected.set(false);
            settingTabSelected.set(false);
            toolTabSelected.set(false);
            toolTabSelectedAlt.set(false);
            benefitTabSelected.set(false);
            benefitTabSelectedAlt.set(true);
            showTab(1);
        }
    });

    public Command settingTabCommand=new Command<>(new Action() {
        @Override
        public void call() {
            timeTabSelected.set(false);
            settingTabSelected.set(true);
            benefitTabSelected.set(false);
            toolTabSelected.set(false);
            toolTabSelectedAlt.set(false);
            benefitTabSelectedAlt.set(false);
            showTab(3);
            // After its first show, the settings page reloads its praise rate each time this tab
            // is tapped.
            if (settingFragment!=null&&settingFragment.isAdded()){
                settingFragment.loadPraiseRate();
            }
        }
    });

    // Builds the request signature from id, timestamp in seconds, salt and version number
    public void updateSign(){
        String uuid= CommonUtils.getUuid();
        // Example: the version name "1.2.3" becomes "123", then "1230", and parses to 1230. A
        // version name with characters other than digits and dots makes parseInt throw
        // NumberFormatException.
        String versionName= CommonUtils.getVersionName(getActivity())
                .replace(".","")+"0";
        int version=Integer.parseInt(versionName);
        // The timestamp is in seconds because integer division drops the milliseconds.
        long time=System.currentTimeMillis()/1000;
        // The parts are joined with no separator in the order id, time, salt, version.
        String requestStr=uuid+time+"SIGN_SALT_PLACEHOLDER"+version;
        // Only the joined string is stored here; no hashing happens in this method.
        CommonUtils.saveSign(requestStr);
    }
    public final void hideAllFragments(FragmentTransaction transaction){
        // Each fragment is hidden only if it exists, since fragments are created only when their
        // tab is first shown.
        if(null!=timeFragment) transaction.hide(timeFragment);
        if(null!=toolFragment) transaction.hide(toolFragment);
        if(null!=settingFragment) transaction.hide(settingFragment);
        if (null!=benefitFragment)transaction.hide(benefitFragment);
    }

    public void setOverlayVisible(boolean visible){
        overlayVisible.set(visible);
    }

    /**
     * Any index other than 0 to 3 only hides every fragment and then commits.
     */
    public void showTab(int index){
        FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
        // Hiding every fragment and then showing one in the same transaction leaves exactly one
        // page visible.
        hideAllFragments(transaction);
        switch (index){
            case 0:
                if (timeFragment==null){
                    timeFragment=new TimeFragment();
                    transaction.add(R.id.fl_container,timeFragment);
                }
                transaction.show(timeFragment);
                break;
            case 1:
                if (benefitFragment==null){
                    benefitFragment=new BenefitFragment();
                    transaction.add(R.id.fl_container,benefitFragment);
                }
                transaction.show(benefitFragment);
                // A fragment added in this transaction is not yet attached, so refreshCount runs
                // only when the benefit page is shown again.
                if (benefitFragment.isAdded()){
                    benefitFragment.refreshCount();
                }
                break;
            case 2:
                if (toolFragment==null){
                    toolFragment=new ToolFragment();
                    transaction.add(R.id.fl_container,toolFragment);
                }
                transaction.show(toolFragment);
                break;
            case 3:
                if (settingFragment==null){
                    settingFragment=new SettingFragment();
                    transaction.add(R.id.fl_container,settingFragment);
                }
                transaction.show(settingFragment);
                break;
        }
        // commitAllowingStateLoss schedules the switch even after the activity has saved its
        // state; such a switch can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }


}

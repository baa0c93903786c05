/*
 * Builds the tabbed pager. bindTabs observes the tab list from ConfigRepository, and on the first
 * non-empty list it creates one HangBaoListFragment per tab. It wraps those fragments in a
 * FragmentStatePagerAdapter and links the TabLayout to the ViewPager. newListFragment passes each
 * tab's name and update value to its page as arguments.
 */
package com.custom.zktimehelp.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;

import com.custom.zktimehelp.bean.HangBaoTabBean;
import com.custom.zktimehelp.databinding.FragmentHangBinding;
import com.custom.zktimehelp.ui.fragment.HangBaoListFragment;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import network.ConfigRepository;

public class HangViewModel extends BaseViewModel<ConfigRepository> {
    public FragmentStatePagerAdapter pagerAdapter;

    public HangViewModel(@NonNull Application application) {
        super(application, new ConfigRepository());
    }

    public void bindTabs(FragmentHangBinding binding){
        model.queryHangBaoTabs(getActivity()).observe(getActivity(),new Observer<List<HangBaoTabBean>>() {
            @Override
            public void onChanged(List<HangBaoTabBean> hangBaoTabBeans) {
                // A null or empty tab list is skipped, so the pager stays unset until a list with
                // items arrives.
                if(null==hangBaoTabBeans||hangBaoTabBeans.size()==0)return;
                // The pager is built once per view of the fragment, from the first tab list received
                if(binding.hangViewpager.getAdapter()==null){
                    // Titles and fragments are parallel arrays: index i in both comes from tab i.
                    String[] pageTitles=new String[hangBaoTabBeans.size()];
                    Fragment[] fragments=new Fragment[hangBaoTabBeans.size()];
                    for (int i=0;i<hangBaoTabBeans.size();i++){
                        pageTitles[i]=hangBaoTabBeans.get(i).getTitle();
                        // A tab whose getName() is "N" and whose getUpdate() is "U" gives a list
                        // fragment with type "N" and content "U".
                        fragments[i]=newListFragment(hangBaoTabBeans.get(i).getName(),hangBaoTabBeans.get(i).getUpdate());
                    }
                    // The arrays are captured as built here. The page count is fixed at the size
                    // of the first non-empty list. The pages belong to the fragment that hosts
                    // the pager, so they are kept and restored with it.
                    pagerAdapter=new FragmentStatePagerAdapter(FragmentManager.findFragment(binding.getRoot()).getChildFragmentManager()) {
                        @Override
                        public int getCount() {
                            return fragments.length;
                        }

                        @NonNull
                        @Override
                        public Fragment getItem(int position) {
                            // Returns the instance built above for that position instead of
                            // creating a new one.
                            return fragments[position];
                        }

                        @Override
                        public CharSequence getPageTitle(int position) {
                            // These titles become the tab labels once setupWithViewPager runs.
                            return pageTitles[position];
                        }
                    };
                    binding.hangViewpager.setOffscreenPageLimit(0);
                    binding.hangViewpager.setAdapter(pagerAdapter);
                    // setupWithViewPager builds one tab per page from getPageTitle and keeps the
                    // selected tab and the current page in step.
                    binding.tablayout.setupWithViewPager(binding.hangViewpager);
                }
            }
        });
    }

    /**
     * Values travel as Bundle arguments under "type" and "content" because arguments are kept when
     * the system recreates the fragment, unlike constructor parameters.
     */
    public final Fragment newListFragment(String category,String content){
        Fragment fragment=new HangBaoListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type",category);
        bundle.putString("content",content);
        fragment.setArguments(bundle);
        return fragment;
    }
}

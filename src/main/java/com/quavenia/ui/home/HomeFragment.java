/*
 * Builds the home screen: a search entry, a banner taken from the stored init config, and a tab
 * strip over three pages of goods. The banner's image and click target come from the first entry
 * of the config's homeImage JSON array. A tap on the banner opens that target in a web screen, or
 * opens JiKaActivity when the config gave no target. Each tab title doubles as the goods category
 * passed to its HomeChildFragment, and the pager serves those pages through this fragment's child
 * fragment manager.
 */
package com.quavenia.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.ZxConfig;
import com.quavenia.databinding.FragmentHomeBinding;
import com.quavenia.ui.activity.JiKaActivity;
import com.quavenia.ui.activity.MWebActivity;
import com.quavenia.ui.activity.SearchActivity;
import com.quavenia.ui.baseview.RadiusImageWidget;
import com.quavenia.ui.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {
    private HomeViewModel viewModel;
    private FragmentHomeBinding binding;
    TabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout searchLayout;
    RadiusImageWidget bannerImage;
    private FmPagerAdapter pagerAdapter;
    private Fragment[] fragments = new Fragment[3];
    private String[] tabTitles = {"明星签名", "明星周边", "明星玩偶"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Click target of the banner. It stays null when no init config is stored, which sends taps to
     * JiKaActivity.
     */
    String bannerUrl;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        bannerImage = root.findViewById(R.id.banner_image);
        searchLayout = root.findViewById(R.id.searchlayout);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                getContext().startActivity(intent);
            }
        });
        bannerImage.setRadius(10f, 10f, 10f, 10f);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.pre_default);
        // Glide may serve the banner from memory and picks its own disk caching strategy; the
        // placeholder shows until the image loads.
        requestOptions.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        String initJson = UserInfoStore.getInstance(getContext()).getInit();
        // Without a stored init config, the banner keeps only its placeholder.
        if (!TextUtils.isEmpty(initJson)) {
            JSONObject initObj = JSON.parseObject(initJson);
            ZxConfig config = initObj.toJavaObject(ZxConfig.class);
            // homeImage is itself a JSON string holding an array. Only element 0 is used: its
            // "image" for display and its "click" for the tap target.
            JSONArray images = JSON.parseArray(config.getHomeImage());
            bannerUrl = images.getJSONObject(0).getString("click");
            // The thumbnail at a fifth of the target size shows first while the full image loads.
            Glide.with(getContext())
                    .load(images.getJSONObject(0).getString("image"))
                    .thumbnail(0.2f)
                    .apply(requestOptions)
                    .into(bannerImage);
        }
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure, such as a missing activity, leaves the tap without effect.
                try {
                    String url = bannerUrl;
                    // An empty or missing target opens JiKaActivity instead of a web page.
                    if (TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(getActivity(), JiKaActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        // A target without an http prefix gets the https scheme put in front. A
                        // target already starting with https passes unchanged, because it also
                        // starts with http.
                        if (!url.startsWith("http")) {
                            url = "https://" + bannerUrl;
                        }
                        Intent intent = new Intent(getActivity(), MWebActivity.class);
                        intent.putExtra("title", "详情");
                        intent.putExtra("url", url);
                        intent.putExtra("share", false);
                        getActivity().startActivity(intent);
                    }
                } catch (Exception ex) {

                }
            }
        });
        tabLayout = root.findViewById(R.id.tablayout);
        viewPager = root.findViewById(R.id.viewpager);
        // A re-created view starts the page list afresh instead of adding three more pages.
        fragmentList.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // Each title is also the category its child page loads, so renaming a tab changes
            // which goods it requests.
            fragmentList.add(new HomeChildFragment(tabTitles[i]));
        }
        //绑定
        tabLayout.setupWithViewPager(viewPager, false);
        // The pages are children of this fragment, managed by its child fragment manager rather
        // than the activity's.
        pagerAdapter = new FmPagerAdapter(fragmentList, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Custom tab views supply the visible titles, since FmPagerAdapter defines no page titles.
        // Tab indexes 0 to 2 must match the three pages.
        tabLayout.getTabAt(0).setCustomView(createTabView(0));
        tabLayout.getTabAt(1).setCustomView(createTabView(1));
        tabLayout.getTabAt(2).setCustomView(createTabView(2));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Drops the binding together with the view.
        binding = null;
    }

    /**
     * Inflates the tab layout and sets its text to the title at position. Any failure, such as a
     * position outside 0 to 2, yields an empty View instead of throwing.
     */
    public View createTabView(int position){
        //自定义设置
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_itm, null, false);
            TextView textView = view.findViewById(R.id.text1);
            textView.setText(tabTitles[position]);
            return view;
        }
        catch (Exception ex) {
            return new View(getContext());
        }
    }
}

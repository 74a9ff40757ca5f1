/*
 * Switches the shown content group by location. The fragment receives a list of locations in its
 * arguments, starts on the first one, and places that location's group view in its content frame.
 * The user can pick another location from a popup. On lazy init it may ask for location permission
 * and locate the device, then store the fix in the app-wide address model and match its address
 * against the list. Each visible change of location goes through setData, which records the name,
 * updates the label and swaps the child fragment.
 */
package com.norrenia.tms.ui.block.location;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.norrenia.core.CoreApp;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.common_components.location.LocationManager;
import com.norrenia.core.common_components.location.OnLocationListener;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.usercenter.model.AddressModel;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsFragmentLocationBinding;
import com.norrenia.tms.model.redirection.LocationGroupRedirect;
import com.norrenia.tms.ui.block.menu.menu_1.TmsLocationNameManager;
import com.norrenia.tms.ui.group.GroupViewFactory;
import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 多站分发根据地理位置进行切换
 */
public class TmsLocationFragment extends BaseFragment implements OnLocationListener {

    TmsFragmentLocationBinding binding;

    /**
     * Read from the arguments in onCreate; it stays null when no arguments were set.
     */
    List<LocationGroupRedirect.Location> locations;
    /**
     * The location whose group is shown; it is null until setCurrentLocation or setData assigns
     * it.
     */
    LocationGroupRedirect.Location current;

    public static Bundle getBundle(List<LocationGroupRedirect.Location> locations) {
        Bundle bundle = new Bundle();
        // Copied into an ArrayList so that the value stored in the bundle is serializable,
        // whatever list type the caller passed.
        bundle.putSerializable("locations", new ArrayList<>(locations));
        return bundle;
    }

    public static TmsLocationFragment newInstance(List<LocationGroupRedirect.Location> locations) {
        TmsLocationFragment fragment = new TmsLocationFragment();
        fragment.setArguments(getBundle(locations));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast of the list that getBundle stored under the same key.
            locations = (List<LocationGroupRedirect.Location>) getArguments().getSerializable("locations");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TmsFragmentLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setData(current) below, which returns at once while current is null;
        // with a null or empty list no content is loaded.
        setCurrentLocation();
        binding.textSwitch.setOnClickListener(v -> {
            // A popup choice goes through setData, so the label, the stored name and the child
            // fragment all change together.
            TmsLocationChangePop pop = new TmsLocationChangePop(v.getContext(), (location) -> setData(location));
            pop.show(v, current, locations);
        });
        setData(current);
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        // Location permission is asked for (or found already granted) each time; locating starts
        // only in the granted callback, and a denial does nothing.
        if (getActivity() != null) {
            //请求定位权限
            LocationManager.getInstance().openLocal(CoreApp.getAppInstance().getApplicationContext(), new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    //打开成功定位
                    LocationManager.getInstance().locate(TmsLocationFragment.this);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            });
        }
    }

    private void setData(LocationGroupRedirect.Location current) {
        if (current == null) {
            return;
        }
        this.current = current;
        // Stores the name in the shared name manager, where other views can read the current
        // location name.
        TmsLocationNameManager.getInstance().setCurrentName(current.getName());
        // The string resource is a format pattern that takes the location name.
        binding.textAddress.setText(String.format(getString(R.string.tms_string_current_location), current.getName()));
        replaceContent();
    }

    private void setCurrentLocation() {
        // Picks the first location only when none is set, so a location that was already chosen is
        // never overridden.
        if (CollectionUtil.isValid(locations) && current == null) {
            this.current = locations.get(0);
        }
    }

    private void replaceContent() {
        if (current != null) {
            // Each call commits a new group view for the location's block group id, replacing
            // whatever the content frame held before.
            getChildFragmentManager().beginTransaction().replace(R.id.frame_content, GroupViewFactory.createGroupView(current.getBlockGroupId(), true, null)).commit();
        }
    }

    /**
     * Locating is stopped on the first fix, so each request delivers one result here.
     */
    @Override
    public void onLocateSuccess(BDLocation location) {
        //关闭定位
        LocationManager.getInstance().unlocate(this);
        //记录经纬度
        String address = location.getAddrStr();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
       // The app-wide address model is created on first use and then overwritten field by field
       // with the latest fix.
       if( CoreApp.getInstance().addressModel==null){
           CoreApp.getInstance().addressModel=new AddressModel();
       }
       CoreApp.getInstance().addressModel.setAddress(address);
        CoreApp.getInstance().addressModel.setLatitude(latitude);
        CoreApp.getInstance().addressModel.setLongitude(longitude);
        CoreApp.getInstance().addressModel.setProvince(location.getProvince());
        CoreApp.getInstance().addressModel.setCity(location.getCity());
        CoreApp.getInstance().addressModel.setDistrict(location.getDistrict());
        CoreApp.getInstance().addressModel.setStreet(location.getStreet());
        CoreApp.getInstance().addressModel.setStreetNumber(location.getStreetNumber());
        checkLocation(address);
    }

    private void checkLocation(String address) {
        // No matching is done when the fix has no address text or there are no locations.
        if (TextUtils.isEmpty(address) || CollectionUtil.isEmpty(locations)) {
            return;
        }
        LocationGroupRedirect.Location result = null;
        for (LocationGroupRedirect.Location location : locations) {
            if (TextUtils.isEmpty(location.getAddress())) {
                continue;
            }
            // Matching is by substring in either direction, and the first hit wins. A fix address
            // that contains a location's address matches it, and so does a short fix address that
            // lies inside a longer location address. Locations with empty address text were
            // skipped above, because an empty string is contained in every address.
            if (address.contains(location.getAddress()) || location.getAddress().contains(address)) {
                result = location;
                break;
            }
        }
        // The match replaces current only when there is none yet or its address text differs from
        // the current one.
        if (result != null && (current == null || !TextUtils.equals(result.getAddress(), current.getAddress()))) {
            setData(result);
        }
    }

    @Override
    public void onLocateFail(int type) {
        //关闭定位
        LocationManager.getInstance().unlocate(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Wrapped so that a failure to stop locating while the view is torn down is only printed.
        try {
            LocationManager.getInstance().unlocate(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

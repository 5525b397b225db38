package com.torvatec.peek2.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvatec.peek2.R;
import com.torvatec.peek2.databinding.ActivitySettingBinding;
import com.torvatec.peek2.view.fragments.AdvanceSettingFragment;
import com.torvatec.peek2.view.fragments.BasicSettingFragment;

/**
 * Settings screen: the radio group in the top bar switches between the basic and the advanced
 * settings fragment.
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;

    @Override
    protected View getRootLayout() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.settingGoback.setOnClickListener(v -> finish());
        binding.settingContainerRg.setOnCheckedChangeListener((group, checkedId) -> showPage(checkedId));
        // After a recreate (language change) the fragment manager restores the shown page itself.
        if (savedInstanceState == null) {
            showPage(binding.settingContainerRg.getCheckedRadioButtonId());
        }
    }

    private void showPage(int checkedId) {
        Fragment page = checkedId == R.id.advance_settingRd ? new AdvanceSettingFragment() : new BasicSettingFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.setting_fragment_contain, page).commit();
    }

    /**
     * The registration dialog starts the QR scan from this activity (IntentIntegrator with the
     * activity), so the scan result arrives here and is handed on to that dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment registDialog = getSupportFragmentManager().findFragmentByTag(BasicSettingFragment.TAG_REGIST_CODE);
        if (registDialog != null) {
            registDialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}

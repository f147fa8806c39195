/*
 * Inflates its layout through data binding and fills the viewPagerFeedk pager with a two-page
 * ViewPagerFragmentAdapter.
 */
package com.welrora.gramin.krushismachar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.ActivityKrushiSmacharBinding;
import com.welrora.gramin.krushismachar.adapter.ViewPagerFragmentAdapter;

public class KrushiSmacharDetailActivity extends AppCompatActivity {

    private ActivityKrushiSmacharBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_krushi_smachar);

        // The adapter is given this activity so that the pager's fragments use the activity's
        // fragment manager and lifecycle.
        binding.viewPagerFeedk.setAdapter(new ViewPagerFragmentAdapter(this));
    }
}

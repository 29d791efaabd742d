package com.telnerel.peiyou.video;

import android.content.Context;
import android.view.View;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.widget.macgic.SpeedControlView;

import java.util.LinkedHashMap;

/**
 * The bottom bar of the motivational videos: the course player's bar (play/pause, definition, full
 * screen) without 选集 and the speed. setData gives the definitions, label to address, the first
 * being the one playing; picking another tells the OnRateSwitchListener its address.
 */
public class DefinitionControlView extends SpeedControlView {

    public DefinitionControlView(Context context) {
        super(context);
        findViewById(R.id.tv_select).setVisibility(View.GONE);
        findViewById(R.id.tv_speed).setVisibility(View.GONE);
    }

    public void setData(LinkedHashMap<String, String> definitions) {
        setRateData(definitions);
    }

    /** Told the address of the definition picked; set with setOnRateSwitchListener. */
    public interface OnRateSwitchListener extends SpeedControlView.OnRateSwitchListener {
    }
}

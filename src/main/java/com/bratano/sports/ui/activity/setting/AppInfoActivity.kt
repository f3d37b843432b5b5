/*
 * Shows a text report with four labelled sections: app, build and extra values from AppInfoValues,
 * then details about this context from ContextInfo.
 */
package com.bratano.sports.ui.activity.setting

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.basecb.cblibrary.utils.ContextInfo
import com.galmera.clibrary.core.info.AppInfoValues
import com.bratano.sports.StringDecoder
import com.bratano.sports.databinding.ActivityAppinfoBinding

class AppInfoActivity: AppCompatActivity()
{

    /**
     * The lazy binding inflates on first use, in setContentView, so infoText exists before its
     * text is set.
     */
    private val binding by lazy { ActivityAppinfoBinding.inflate(layoutInflater) }

    @SuppressLint("")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each label from StringDecoder.decode is followed by its value and two newlines. The text
        // therefore ends with a trailing blank line.
        binding.infoText.text = StringBuilder()
            .append(StringDecoder.decode("")).append(AppInfoValues.appInfoValue()).append("\n\n")
            .append(StringDecoder.decode("")).append(AppInfoValues.buildInfoValue()).append("\n\n")
            .append(StringDecoder.decode("")).append(AppInfoValues.extraInfoValue()).append("\n\n")
            .append(StringDecoder.decode("")).append(ContextInfo.infoFor(this)).append("\n\n").toString()
    }




}

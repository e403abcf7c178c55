// Stand-in for the maker's share module (com.landafen.makeupshare), which is not in the tree; its
// platforms are outside apps and SDKs. The web page host attaches it headless; it shares nothing.
package com.landafen.makeupshare;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.landafen.makeupshare.statistics.SharePlatformStatistics;

public class ShareFragment extends Fragment {

    public static ShareFragment newInstance(SharePlatformStatistics.Module module) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putString("module", module.name());
        fragment.setArguments(args);
        return fragment;
    }

    public void handleNewIntent(Intent intent) {
    }
}

/*
 * Runs a diagnostics screen that builds a one-group expandable list of log levels and records a
 * short camera video for upload. It can also re-upload the last recorded video, upload the
 * logger's diagnostics file, or share that file through a send chooser. Uploads go through
 * DataRepository.uploadDeviceStatistics with a tag of "video" or "logs". Their results come back
 * as events on the view model's live data, which hide the progress bar and show a toast. Capture
 * checks the camera permission first; when it is missing, it is requested and capture restarts
 * from onRequestPermissionsResult. The last video's path and capture time are kept in
 * AppPreferences so that video can be uploaded again later.
 */
package com.zenlabex.luminous.fragment.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.utils.DateFormatter;
import com.zenlabex.logginglib.manager.LoggerManager;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.LogLevelsExpandableListAdapter;
import com.zenlabex.luminous.databinding.FragmentDiagnosticBinding;
import com.zenlabex.luminous.viewmodel.navigation.DiagnosticViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class DiagnosticFragment extends BaseFragment<FragmentDiagnosticBinding, DiagnosticViewModel>{

    public static final String TAG = "DiagnosticFragment";

    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static DiagnosticFragment mInstance;

    /**
     * Request code for the camera capture; onActivityResult acts only on results carrying this
     * code.
     */
    static final int REQUEST_VIDEO_CAPTURE = 1;
    /**
     * Static, so it holds the view found by the latest onViewCreated. getShareLogsView returns
     * null before the first one and after that view is destroyed.
     */
    static LinearLayout shareLogs;

    /**
     * File the camera is told to write into; set before each capture and read back in
     * onActivityResult to upload it and remember its path.
     */
    File mVideo;

    ExpandableListAdapter listAdapter;
    ExpandableListView expandableListView;
    /**
     * Group titles and their children, rebuilt by fillData and handed to the adapter in
     * onViewCreated.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    public static DiagnosticFragment getInstance() {
        if (mInstance == null ) {
            mInstance = new DiagnosticFragment();
        }
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds one group, "Enable Logs", whose children are four levels in the order Verbose, Debug,
     * Info, Warning; new lists are made on each call, so every onViewCreated gives its adapter
     * fresh data.
     */
    public void fillData() {
        listDataHeader = new ArrayList<>();

        listDataHeader.add("Enable Logs");

        // add child data
        List<String> enableLogs = new ArrayList<>();
        enableLogs.add("Verbose");
        enableLogs.add("Debug");
        enableLogs.add("Info");
        enableLogs.add("Warning");

        listDataChild = new HashMap<>();
        // Children are keyed by the header text itself, taken back from the list, so the key
        // always matches the group title.
        listDataChild.put(listDataHeader.get(0), enableLogs);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Makes this fragment the binding's handler, so the layout can reach the public click
        // methods below.
        getViewDataBinding().setHandler(this);
        // Must follow super.onCreateView, since it registers the view model and observes it
        // through the binding that call sets up.
        subscribeToEvent();
        return getViewDataBinding().getRoot();
    }

    private void subscribeToEvent() {
        DiagnosticViewModel diagnosticViewModel = new DiagnosticViewModel(getActivity().getApplication());
        // Registers the new view model with the base class; getViewModel on the next line depends
        // on this having run.
        createViewModel(diagnosticViewModel,DiagnosticViewModel.class);
        getViewModel().getLiveDataEvent().observe(this, eventObjectEvent -> {
            EventObject eventObject = eventObjectEvent.peekContent();
            if (eventObject == null){
                return;
            }
            Log.d(TAG,"Event receive :  "+eventObject.getKey());
            // The event value is an array: index 0 holds the response code on failure, index 1 the
            // upload location on success, and index 2 a map whose R.string.tag entry carries the
            // tag passed to uploadDeviceStatistics.
            switch (eventObject.getKey()){
                case EventCenter.RESPONSE_UPLOAD_DEVICE_STATISTICS_SUCCESS:
                    Log.d(TAG,"File Uploaded Successfully at : " + eventObject.getValue()[1]);
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    HashMap<String,String> hashMap = (HashMap<String, String>) eventObject.getValue()[2];
                    Toast.makeText(getActivity(),hashMap.get(getString(R.string.tag)) + " " + getString(R.string.uploaded_success),Toast.LENGTH_SHORT).show();
                    // Only uploads tagged "video" reveal the last-recorded-video row; a "logs"
                    // upload ends with the toast alone.
                    if (hashMap.get(getString(R.string.tag)).toString().equalsIgnoreCase("video")){
                        getViewDataBinding().dividerOldNewVideo.setVisibility(View.VISIBLE);
                        getViewDataBinding().lastRecordedVideoView.setVisibility(View.VISIBLE);
                    }
                    break;
                case EventCenter.RESPONSE_UPLOAD_DEVICE_STATISTICS_FAIL:
                    Log.d(TAG,"File Couldn't be uploaded. Response Code : " + eventObject.getValue()[0]);
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(),"Response Code: " + eventObject.getValue()[0] + "\n" + getString(R.string.file_upload_fail),Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        fillData();
        // fillData must run first because the adapter below is built from listDataHeader and
        // listDataChild.
        expandableListView = getView().findViewById(R.id.ExpView);

        //To remove left arrow by the group item of expandable list view
        expandableListView.setGroupIndicator(null);

        listAdapter = new LogLevelsExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
        expandableListView.setAdapter(listAdapter);
        // The adapter holds the list view statically, so it is cleared in onDestroyView together
        // with shareLogs.
        LogLevelsExpandableListAdapter.setExpandableListView(expandableListView);

        shareLogs = getView().findViewById(R.id.share_logs);
    }

    @Override
    public void onDestroyView() {
        // Clears the static references only if they still belong to this view; if a newer view has
        // since stored its own share_logs layout, that newer one is left in place.
        if (getView() != null && shareLogs == getView().findViewById(R.id.share_logs)) {
            shareLogs = null;
            LogLevelsExpandableListAdapter.setExpandableListView(null);
        }
        super.onDestroyView();
    }


    /**
     * With the permission granted, it starts a capture into a new internal file at quality 0 (low)
     * with a 45-second limit. Without it, it only asks for the permission, and the capture then
     * starts from onRequestPermissionsResult.
     */
    public void onRecordVideoClick() {
        Log.d(TAG,"Record video clicked");
        if (requestPermission()) {
            mVideo = createFile();
            Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,0);
            cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,45);
            if (mVideo != null) {
                // The camera app gets a content URI under the authority packageName + ".provider"
                // rather than a raw file path.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        getActivity().getPackageName() + ".provider",
                        mVideo );
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            // When no installed app can handle video capture, nothing starts and mVideo is left
            // pointing at an unwritten file.
            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                Log.d(TAG,"Video Capture Started");
                startActivityForResult(cameraIntent, REQUEST_VIDEO_CAPTURE);
            }
        } else {
            // requestPermission returns false only on API 23 and above, so this check passes
            // whenever the branch is reached.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Re-uploads the video whose path was saved by onActivityResult, or shows a toast when that
     * file no longer exists.
     */
    public void onUploadLastVideoClick() {
        Log.d(TAG,"Upload last recorded video clicked");
        File file = new File(AppPreferences.getInstance().getLastRecordedVideoPath());
        if (file.exists()) {
            Log.d(TAG,"Video file uploading to cloud started");
            DataRepository.getInstance().uploadDeviceStatistics(AppPreferences.getInstance().getLastRecordedVideoPath(),"video");
            getViewDataBinding().progress.setVisibility(View.VISIBLE);
        } else {
            Log.d(TAG," File not found");
            Toast.makeText(getActivity(),R.string.file_not_found,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the record-video section; on opening, the last-video row and its time text appear
     * only when a path has been stored.
     */
    public void onRecordVideoViewClick() {
        Log.d(TAG,"Record Video View Clicked");
        if (getViewDataBinding().recordVideoChild.getVisibility() == View.GONE) {
            getViewDataBinding().dividerRecordVideo.setVisibility(View.VISIBLE);
            getViewDataBinding().recordVideoChild.setVisibility(View.VISIBLE);

            String lastRecordedVideoPath = AppPreferences.getInstance().getLastRecordedVideoPath();
            if (lastRecordedVideoPath!= null){
                getViewDataBinding().dividerOldNewVideo.setVisibility(View.VISIBLE);
                getViewDataBinding().lastRecordedVideoView.setVisibility(View.VISIBLE);
                getViewDataBinding().lastVideo.setText(getString(R.string.last_recorded_video,AppPreferences.getInstance().getLastRecordedVideoTime()));
            }
        } else {
            getViewDataBinding().dividerRecordVideo.setVisibility(View.GONE);
            getViewDataBinding().recordVideoChild.setVisibility(View.GONE);
        }
    }

    /**
     * Only checks the permission and never prompts; below API 23 it always returns true because
     * runtime permissions do not apply there.
     */
    private boolean requestPermission(){
        boolean isGranted = true;
        if (Build.VERSION.SDK_INT >= 23){
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        return isGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // An empty result array is ignored, so an interrupted prompt neither shows a message
            // nor starts capture.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED){
                    Log.d(TAG,"Permission to record video denied");
                    Toast.makeText(getActivity(),R.string.permission_record_video_denied_message,Toast.LENGTH_SHORT).show();
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Log.d(TAG,"Permission to record video granted");
                    // Repeats the capture setup of onRecordVideoClick, with the same quality,
                    // limit and provider authority; both places must change together.
                    mVideo = createFile();
                    Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,0);
                    cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,45);
                    if (mVideo != null) {
                        Uri photoURI = FileProvider.getUriForFile(getActivity(),
                                getActivity().getPackageName() + ".provider",
                                mVideo );
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    }
                    if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivityForResult(cameraIntent, REQUEST_VIDEO_CAPTURE);
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture does nothing, so the stored last-video path and time keep
        // their earlier values.
        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            if (mVideo != null) {
                Log.d(TAG,"Video uploading to cloud started");
                DataRepository.getInstance().uploadDeviceStatistics(mVideo.getPath(),"video");
                getViewDataBinding().progress.setVisibility(View.VISIBLE);

                //save video path for uploading it again if it is not successfully uploaded to the cloud works as a lastRecordedVideo
                AppPreferences.getInstance().setLastRecordedVideoPath(mVideo.getPath());
                //show last recorded video date and time in the Diagnostic Fragment
                AppPreferences.getInstance().setLastRecordedVideoTime(DateFormatter.getDateFromTimestamp(Calendar.getInstance().getTimeInMillis(),"dd-MM-yyyy hh:mm a"));
                // Refreshes the visible time at once, using the string just stored in a 12-hour
                // format with an AM/PM marker.
                getViewDataBinding().lastVideo.setText(getString(R.string.last_recorded_video,AppPreferences.getInstance().getLastRecordedVideoTime()));
            }
        }
    }

    private File createFile(){
        // Names the file from the current milliseconds, so each capture gets its own file in the
        // app's internal files directory; the File is only a path, and the camera app creates the
        // content.
        return new File(getActivity().getFilesDir().getAbsolutePath(), System.currentTimeMillis()+"_video.3gp");
    }

    /**
     * Does nothing when logging is disabled in preferences. Otherwise it applies the stored log
     * level, starts the logger, and uploads the diagnostics file with tag "logs". A
     * NullPointerException along that path ends in a snackbar instead.
     */
    public void onSendLogsClick() {
        Log.d(TAG,"Upload Logs to cloud clicked");
        if (!getDeviceName().isEmpty()) {
            Log.d(TAG, "Device Name :- " + getDeviceName());
        }
        Log.d(TAG,"Android SDK API Level  :- " + Build.VERSION.SDK_INT);
        Log.d(TAG, "App Version :- " + getVersionName());

        if (AppPreferences.getInstance().isLoggingEnabled()) {
            LoggerManager.getInstance(getActivity()).setLogLevel(AppPreferences.getInstance().getLogLevel());
            LoggerManager.getInstance(getActivity()).startLogging();

            try {
                String diagnosticsFilePath = LoggerManager.getInstance(getActivity()).getDiagnosticsFilePath();
                DataRepository.getInstance().uploadDeviceStatistics(diagnosticsFilePath,"logs");
                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                Log.d(TAG, "File Uploading to the Cloud Started");
            } catch (NullPointerException e) {
                Snackbar.make(getViewDataBinding().getRoot(), "Please enable logging to send logs", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Follows the same prelude as onSendLogsClick, but shares the file through a chooser. An empty
     * path does nothing, and a null path throws from equals and ends in the snackbar.
     */
    public void onSendMailClick() {
        Log.d(TAG,"Share logs via email clicked");
        Log.d(TAG,"Upload Logs to cloud clicked");
        if (!getDeviceName().isEmpty()) {
            Log.d(TAG, "Device Name :- " + getDeviceName());
        }
        Log.d(TAG,"Android SDK API Level  :- " + Build.VERSION.SDK_INT);
        Log.d(TAG, "App Version :- " + getVersionName());

        if (AppPreferences.getInstance().isLoggingEnabled()) {
            LoggerManager.getInstance(getActivity()).setLogLevel(AppPreferences.getInstance().getLogLevel());
            LoggerManager.getInstance(getActivity()).startLogging();

            try {
                String diagnosticsFilePath = LoggerManager.getInstance(getActivity()).getDiagnosticsFilePath();

                if (!diagnosticsFilePath.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", new File(diagnosticsFilePath));
                    intent.setType("vnd.android.cursor.dir/email");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(intent, getResources().getText(R.string.send_logs)));
                }
            } catch (NullPointerException e) {
                Snackbar.make(getViewDataBinding().getRoot(), "Please enable logging to send logs", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /** Returns the consumer friendly device name */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker; the prefix check is case-sensitive. With manufacturer "abc",
        // model "Z9" gives "Abc Z9", and model "abc Z9" also gives "Abc Z9".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter of each whitespace-separated word. Characters that are not
     * letters keep the flag set, so "my 2nd phone" becomes "My 2Nd Phone". Null or empty input is
     * returned unchanged.
     */
    private String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder phrase = new StringBuilder();
        boolean next = true;
        for (char c : chars) {
            if (next && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                next = false;
            } else {
                if (Character.isWhitespace(c)) {
                    next = true;
                }
                phrase.append(c);
            }
        }
        return phrase.toString();
    }

    /**Returns App version name*/
    private String getVersionName(){
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG,e.getMessage());
            return "Couldn't Fetch App Version";
        }
    }

    public LinearLayout getShareLogsView() {
        return shareLogs;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    @Override
    public int getLayoutId() {
        // The layout the FragmentDiagnosticBinding is generated from.
        return R.layout.fragment_diagnostic;
    }
}

/*
 * Shows a full-screen dialog where the user names a custom event for a captured app or H5 page or
 * element, then saves that definition to the analytics server. setData must supply an
 * EventTargetBean before the view is built. onCreateView then fills the views from it and starts
 * server lookups for an existing page definition (getH5PageInfo for types 3 and 4, getAppPageEvent
 * otherwise) and, for element types, for element definitions (getEventInfo). Their results are
 * kept in pageEvent, defineEventInfos and eventId, and the radio group's match flags pick which
 * stored definition prefills the name field through changeEventType. saveEventData posts the name
 * and match settings to a page or element endpoint, adding the found id when there is one.
 */
package org.ixvito.sdk.autotrack.circle;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ixvito.sdk.R;
import org.ixvito.sdk.autotrack.IxvitoAppState;
import org.ixvito.sdk.autotrack.IxvitoLog;
import org.ixvito.sdk.autotrack.annotation.IxvitoIgnoreTrackOnClick;
import org.ixvito.sdk.autotrack.circle.bean.DefineEventInfo;
import org.ixvito.sdk.autotrack.circle.bean.EventTargetBean;
import org.ixvito.sdk.autotrack.circle.bean.LoginTokenInfo;
import org.ixvito.sdk.autotrack.circle.net.CircleUrl;
import org.ixvito.sdk.autotrack.circle.net.HttpUtil;
import org.ixvito.sdk.autotrack.circle.net.ResultCallback;
import org.ixvito.sdk.autotrack.utils.Util;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配置自定义事件名称
 */
public class CircleEventEditDetailsDialog extends DialogFragment {

    private TextView tvClassName;
    private TextView tvPageTitle;
    private ImageView ivScreenshot;
    private TextView tvEventLabel;
    private RadioGroup rgEventType;
    private TextView tvTitle;
    private WebView webView;
    private EditText etEventName;
    private TextView tvEventTypeDesc;
    private LinearLayout progressBar;
    /**
     * Id of an already defined event found by one of the lookups; null or empty means none was
     * found, and then no "id" is sent on save.
     */
    private String eventId;
    /**
     * Target supplied by setData; every view and request in this dialog reads from it, and null
     * means the dialog has nothing to show.
     */
    private EventTargetBean eventTargetBean;
    /**
     * Only read here: sent unchanged as "ignoreHref" in element saves.
     */
    private boolean ignoreHref = false;
    /**
     * With matchPosition this encodes the radio choice: both true is the element option, only
     * matchPosition true is the position option, both false is the same-type option; the defaults
     * equal the element option.
     */
    private boolean matchContent = true;
    private boolean matchPosition = true;
    /**
     * Element definitions returned by getEventInfo, refilled on each response; changeEventType
     * searches it for the entry whose match flags equal the current ones.
     */
    private List<DefineEventInfo> defineEventInfos = new ArrayList<>();
    /**
     * First page definition returned by a page lookup; its id and alias name go out as
     * fatherEventId and fatherEventName when an element is saved, and it stays null if none was
     * found.
     */
    private DefineEventInfo pageEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it has to be in place before the dialog is created;
        // no frame plus the Holo Light theme gives a full-screen page look.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be removed before the dialog's content view is set, which is
        // why this runs before the layout is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View root = inflater.inflate(R.layout.dialog_fragment_event_edit_details, container, false);
        root.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @IxvitoIgnoreTrackOnClick
            public void onClick(View view) {
                dismiss();
            }
        });

        root.findViewById(R.id.btn_saveEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            @IxvitoIgnoreTrackOnClick
            public void onClick(View v) {
                saveEventData();
            }
        });

        etEventName = (EditText) root.findViewById(R.id.et_eventName);
        tvTitle = (TextView) root.findViewById(R.id.tv_eventTitle);
        tvEventLabel = (TextView) root.findViewById(R.id.tv_eventLabel);
        ivScreenshot = (ImageView) root.findViewById(R.id.iv_screenshot);
        tvClassName = (TextView) root.findViewById(R.id.tv_className);
        tvPageTitle = (TextView) root.findViewById(R.id.tv_pageTitle);
        webView = (WebView) root.findViewById(R.id.wv_clicks);
        rgEventType = (RadioGroup) root.findViewById(R.id.rg_eventType);
        tvEventTypeDesc = (TextView) root.findViewById(R.id.tv_eventTypeDesc);
        progressBar = (LinearLayout) root.findViewById(R.id.progressBar);

        // This listener is attached before the programmatic check further down, so that check also
        // runs it and sets the match flags and description for the position option.
        rgEventType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @IxvitoIgnoreTrackOnClick
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown checked id leaves both flags as they were and clears the description
                // text.
                String tvTypeDesc = "";
                if (checkedId == R.id.rb_element) {
                    // 元素
                    matchContent = true;
                    matchPosition = true;
                    tvTypeDesc = "统计当前元素数据。";
                } else if (checkedId == R.id.rb_position) {
                    // 位置
                    matchContent = false;
                    matchPosition = true;
                    tvTypeDesc = "统计当前位置数据，元素中内容变化不会影响数据统计。";
                } else if (checkedId == R.id.rb_theSameType) {
                    // 同类元素
                    matchPosition = false;
                    matchContent = false;
                    tvTypeDesc = "统计同类元素数据，列表中有多项内容时统计所有内容数据。";
                }
                // Re-selects, from the already loaded element definitions, the one matching the
                // new flags, so the name field and eventId follow the chosen type.
                changeEventType();
                tvEventTypeDesc.setText(tvTypeDesc);
            }
        });


        // With no target nothing is loaded here; onActivityCreated then closes the dialog.
        if (eventTargetBean != null) {
            // Types 3 and 4 look up the H5 page definition, types 1 and 2 the app page definition;
            // each request hides progressBar when it finishes.
            if (isDefineH5(eventTargetBean)) {
                getH5PageInfo();
            } else {
                getAppPageEvent(eventTargetBean);
            }

            // type: 1-app页面、2-app元素、3-h5页面、4-h5元素
            if (eventTargetBean.getType() == 1 || eventTargetBean.getType() == 3) {
                tvTitle.setText("定义页面事件");
                tvEventLabel.setText("原始名称");
                tvPageTitle.setVisibility(View.GONE);
                tvEventTypeDesc.setVisibility(View.GONE);
                rgEventType.setVisibility(View.GONE);
            } else {
                tvTitle.setText("定义元素事件");
                tvEventLabel.setText("所属页面");
                tvPageTitle.setText(eventTargetBean.getTitle());
                tvEventTypeDesc.setVisibility(View.VISIBLE);
                rgEventType.setVisibility(View.VISIBLE);
                // Element lookup runs only on this branch, so defineEventInfos stays empty for
                // page events.
                getEventInfo();
            }
            tvClassName.setText(eventTargetBean.getClassName());

            if (eventTargetBean.getScreenshot() != null) {
                ivScreenshot.setImageBitmap(eventTargetBean.getScreenshot());
            }

            // viewDefineType 1 hides the first and third radio children and checks rb_position, so
            // only position matching can be chosen; type 2 hides only the third child.
            if (eventTargetBean.getViewDefineType() == 1) {
                rgEventType.getChildAt(0).setVisibility(View.GONE);
                rgEventType.getChildAt(2).setVisibility(View.GONE);
                rgEventType.check(R.id.rb_position);

            } else if (eventTargetBean.getViewDefineType() == 2) {
                rgEventType.getChildAt(2).setVisibility(View.GONE);
            }
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog recreated by the system has lost its target, as setData was not called, so it
        // closes.
        if (eventTargetBean == null) dismiss();
    }

    private void saveEventData() {
        // Repeated taps within the fast-click window are dropped, so one tap cannot post the same
        // definition twice.
        if (Util.isFastClick()) {
            Log.d("save event","fast click");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        LoginTokenInfo loginTokenInfo = CircleManager.getInstance().getLoginTokenInfo();
        // Without a login token there is no project or site to save under, so nothing is sent.
        if (loginTokenInfo == null) {
            Toast.makeText(getActivity(), "授权已失效，请重新扫码开启", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(etEventName.getText())) {
            Toast.makeText(getActivity(), "请输入事件名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner is hidden again only by the request callbacks.
        progressBar.setVisibility(View.VISIBLE);

        params.put("projectId", loginTokenInfo.getProjectId());
        params.put("siteId", loginTokenInfo.getSiteId());
        params.put("eventAliasName", etEventName.getText().toString());

        // A found id is sent so the request refers to the existing definition; without one the
        // save carries no id.
        if (!TextUtils.isEmpty(eventId)) {
            params.put("id", eventId);// id，来源于查询事件信息接口
        }

        String url = "";
        if (eventTargetBean.getType() == 1 || eventTargetBean.getType() == 3) {
            // 页面事件
            url = CircleUrl.addBaseUrl("/analyzer/authtoken/data-manage/app-define/define-page.json");
            params.put("domain", eventTargetBean.getDomain());
            // App pages build the path from the url, e.g. url "MainActivity" gives
            // "/MainActivity"; H5 pages send their stored path.
            String path =  eventTargetBean.getType() == 1? "/"+eventTargetBean.getUrl(): eventTargetBean.getPath();
            params.put("path", path);
            // Only H5 pages send a query, prefixed with "?", e.g. "a=1" becomes "?a=1"; app pages
            // always send "".
            String query = eventTargetBean.getType() == 3 && !TextUtils.isEmpty(eventTargetBean.getQuery())? "?"+eventTargetBean.getQuery(): "";
            params.put("query", query);
            params.put("matchQuery", "true");
            params.put("ignorePath", "false");
            params.put("snapShot", eventTargetBean.getUploadScreenShot());
        } else if (eventTargetBean.getType() == 2 || eventTargetBean.getType() == 4) {
            // 元素事件
            url = CircleUrl.addBaseUrl("/analyzer/authtoken/data-manage/app-define/define-element.json");
            // The element's url is resolved against the application base URL by Util.fixUrl, the
            // same value getEventInfo looks up by.
            params.put("domain", Util.fixUrl(eventTargetBean.getUrl(), Util.getApplicationBaseURL(IxvitoAppState.getInstance().getGlobalContext())));
            params.put("ignoreHref", ignoreHref);
            params.put("matchContent", matchContent);
            params.put("matchPosition", matchPosition);
            // pageEvent is null when no page definition was found or the page lookup has not
            // answered yet, and then no parent fields are sent.
            if (pageEvent != null) {
                params.put("fatherEventId", pageEvent.getId());
                params.put("fatherEventName", pageEvent.getEventAliasName());
            }

            // Element descriptor: id, type, path and snapshot are always put, while eId, eContent,
            // ePosition and href are added only when non-empty; if a put throws, the fields put so
            // far are still sent.
            JSONObject json = new JSONObject();
            try {
                json.put("id", eventTargetBean.getAutoTrackId());
                if (!TextUtils.isEmpty(eventTargetBean.getViewId())) {
                    json.put("eId", eventTargetBean.getViewId());
                }
                json.put("eType", eventTargetBean.getViewType());
                if (!TextUtils.isEmpty(eventTargetBean.getContent())) {
                    json.put("eContent", eventTargetBean.getContent());
                }
                json.put("ePath", eventTargetBean.getViewPath());
                if (!TextUtils.isEmpty(eventTargetBean.getPosition())) {
                    json.put("ePosition", eventTargetBean.getPosition());
                }
                json.put("snapShot", eventTargetBean.getUploadScreenShot());
                if (!TextUtils.isEmpty(eventTargetBean.getHref())) {
                    json.put("href", eventTargetBean.getHref());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("element", json);
        } else {
            return;
        }

        HttpUtil.Builder builder = new HttpUtil.Builder();
        builder.url(url)
                .params(params)
                .post(new ResultCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // On success the spinner is hidden, a confirmation is shown and the dialog
                        // closes.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    @Override
                    public void onFail(int code, String response) {
                        progressBar.setVisibility(View.GONE);
                        IxvitoLog.e("tag", "code= " + code + " - " + response);
                        // A failure shows the server's response text only when it is non-empty;
                        // the code is only logged.
                        if (!TextUtils.isEmpty(response)) {
                            Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 查询H5页面事件信息
     */
    private void getH5PageInfo() {
        HashMap<String, Object> params = new HashMap<>();
        LoginTokenInfo loginTokenInfo = CircleManager.getInstance().getLoginTokenInfo();
        // Without a token the lookup is skipped and the name field stays empty.
        if (loginTokenInfo == null) {
            Toast.makeText(getActivity(), "授权已失效，请重新扫码开启", Toast.LENGTH_SHORT).show();
            return;
        }

        params.put("projectId", loginTokenInfo.getProjectId());
        params.put("siteId", loginTokenInfo.getSiteId());
        params.put("domain", eventTargetBean.getDomain());
        params.put("path", eventTargetBean.getPath());
        String query = eventTargetBean.getQuery();
        // Example: query "a=1&b=2" becomes "?a=1%26b=2", so the original ampersand travels as an
        // encoded character inside the single query parameter.
        if (!TextUtils.isEmpty(query)) {
            // 将&替换为其url编码值
            query = "?"+query.replaceAll("&","%26");
        } else {
            query = "";
        }
        params.put("query", query);
        String url = CircleUrl.addBaseUrl("/analyzer/authtoken/data-manage/app-define/find-defined-page.json");
        new HttpUtil.Builder()
                .url(url)
                .params(params)
                .get(new ResultCallback<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        // Only the first returned definition is used, and an empty array leaves
                        // pageEvent null.
                        if (response != null) {
                            if (response.length() > 0) {
                                JSONObject defineEvent = response.optJSONObject(0);
                                pageEvent = new DefineEventInfo(defineEvent);
                                String name = pageEvent.getEventAliasName();

                                // For an H5 element (type 4) the page name is only shown as the
                                // page title; the name field and eventId are prefilled only for
                                // the H5 page itself.
                                if(!TextUtils.isEmpty(name) && eventTargetBean.getType() != 4){
                                    etEventName.setText(name);
                                    eventId = pageEvent.getId();
                                }
                                tvPageTitle.setText(name);
                            }
                        }
                        // progressBar is hidden after the response is handled, whether or not
                        // anything was found.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(int code, String response) {
                        progressBar.setVisibility(View.GONE);
                        IxvitoLog.e("tag", "code= " + code + " - " + response);
                    }
                });
    }

    /***
     * 查询app页面事件信息
     * @param eventTargetBean
     */
    private void getAppPageEvent(EventTargetBean eventTargetBean) {
        HashMap<String, Object> params = new HashMap<>();
        LoginTokenInfo loginTokenInfo = CircleManager.getInstance().getLoginTokenInfo();
        if (loginTokenInfo == null) {
            Toast.makeText(getActivity(), "授权已失效，请重新扫码开启", Toast.LENGTH_SHORT).show();
            return;
        }

        params.put("projectId", loginTokenInfo.getProjectId());
        params.put("siteId", loginTokenInfo.getSiteId());
        // App pages are looked up by package name, "/" plus the page url and an empty query, e.g.
        // url "MainActivity" gives path "/MainActivity".
        params.put("domain", IxvitoAppState.getInstance().getGlobalContext().getPackageName());
        params.put("path", "/" + eventTargetBean.getUrl());
        params.put("query", "");
        String url = CircleUrl.addBaseUrl("/analyzer/authtoken/data-manage/app-define/find-defined-page.json");
        new HttpUtil.Builder()
                .url(url)
                .params(params)
                .get(new ResultCallback<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        progressBar.setVisibility(View.GONE);
                        if (response != null) {
                            if (response.length() > 0) {
                                JSONObject defineEvent = response.optJSONObject(0);
                                pageEvent = new DefineEventInfo(defineEvent);
                                String name = pageEvent.getEventAliasName();

                                // A page target takes the found id and name for editing; an
                                // element target only shows the page's name as its page title and
                                // leaves eventId to getEventInfo.
                                if (eventTargetBean.getType() == 1) {
                                    // 页面事件
                                    if (pageEvent != null) {
                                        eventId = pageEvent.getId();
                                        if (!TextUtils.isEmpty(name)) {
                                            etEventName.setText(name);
                                        }
                                    }

                                } else if (eventTargetBean.getType() == 2) {
                                    // 元素事件
                                    if (pageEvent != null) {
                                        tvPageTitle.setText(name);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String response) {
                        progressBar.setVisibility(View.GONE);
                        IxvitoLog.e("tag", "code= " + code + " - " + response);
                    }
                });
    }

    /**
     * 查询元素事件
     */
    private void getEventInfo() {
        // Page types have no element definitions to look up, so the method returns before sending
        // anything.
        if (eventTargetBean.getType() == 1 || eventTargetBean.getType() == 3) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        LoginTokenInfo loginTokenInfo = CircleManager.getInstance().getLoginTokenInfo();
        if (loginTokenInfo == null) {
            Toast.makeText(getActivity(), "授权已失效，请重新扫码开启", Toast.LENGTH_SHORT).show();
            return;
        }

        params.put("projectId", loginTokenInfo.getProjectId());
        params.put("siteId", loginTokenInfo.getSiteId());
        // The lookup key is the element's url after Util.fixUrl, with every "&" replaced by "%26";
        // e.g. "x?a=1&b=2" would become "x?a=1%26b=2".
        String url = Util.fixUrl(eventTargetBean.getUrl(), Util.getApplicationBaseURL(IxvitoAppState.getInstance().getGlobalContext()));
        if (!TextUtils.isEmpty(url)) {
            // 将&替换为其url编码值
            url = url.replaceAll("&","%26");
        }
        params.put("url", url);
        params.put("ePath", eventTargetBean.getViewPath());

        String reqUrl = CircleUrl.addBaseUrl("/analyzer/authtoken/data-manage/app-define/find-defined-elemennt.json");
        new HttpUtil.Builder()
                .url(reqUrl)
                .params(params)
                .get(new ResultCallback<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        // The list is rebuilt from each response; with an empty response
                        // changeEventType is not called, so the name field keeps whatever a page
                        // lookup put there.
                        defineEventInfos.clear();
                        if (response != null) {
                            for (int i = 0; i < response.length(); i++) {
                                DefineEventInfo defineEventInfo = new DefineEventInfo(response.optJSONObject(i));
                                defineEventInfos.add(defineEventInfo);
                            }
                            if (defineEventInfos.size() > 0) {
                                changeEventType();
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(int code, String response) {
                        progressBar.setVisibility(View.GONE);
                        IxvitoLog.e("tag", "code= " + code + " - " + response);
                    }
                });
    }

    /**
     * 切换事件类型
     */
    private void changeEventType() {
        // Each non-matching entry clears eventId and the name before the next one is tried, and
        // the first match sets them and stops. Example: entries A(true,true) and B(false,true)
        // with the position option give eventId = B's id. When nothing matches, both end up empty,
        // and an empty list changes nothing.
        for (DefineEventInfo info : defineEventInfos) {
            if (info.isMatchContent() == matchContent && info.isMatchPosition() == matchPosition) {
                eventId = info.getId();
                String name = info.getEventAliasName();

                if (!TextUtils.isEmpty(name)) {
                    etEventName.setText(name);
                }
                break;
            } else {
                eventId = "";
                etEventName.setText("");
            }
        }
    }


    /**
     * Has to be called before show, since onCreateView builds everything from this target.
     */
    public void setData(EventTargetBean eventTargetBean) {
        isDefineH5(eventTargetBean);
        this.eventTargetBean = eventTargetBean;
    }

    private CircleManager getCircleManager() {
        return CircleManager.getInstance();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // After the dialog is shown, the manager is told an edit dialog is open and its floating
        // views are dismissed.
        super.show(manager, tag);
        getCircleManager().setHasEditDialog(true);
        getCircleManager().dismissFloatViews();
    }

    private boolean isDefineH5(EventTargetBean eventTargetBean) {
        // Types 3 and 4 are the H5 page and H5 element targets; 1 and 2 are app targets.
        return eventTargetBean.getType() == 3 || eventTargetBean.getType() == 4 ? true : false;
    }

}

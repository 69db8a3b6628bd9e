/*
 * Shows the signed-in user's profile and lets the user edit it one field at a time. onCreate binds
 * the text views, makes the editable rows clickable and, when a local user exists, fills them
 * through loadDataToUi. A click opens an input dialog, or a two-item picker for gender, that
 * checks the entry and hands one key and value to saveUserInfo, which POSTs them to the server.
 * When the server accepts, saveUserInfoLocal writes the value into the shared user object, stores
 * it back in MainApplication and redraws; on a refusal or error the screen is redrawn from the
 * unchanged user.
 */
package cn.priromex.module.me;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.framework.CustomDialog;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserData;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for the editable profile rows; the account row gets no listener, so
 * the account cannot be edited here.
 */
public class MyInfoActivity extends BasisActivity implements View.OnClickListener {

    private TextView textViewInputAccount;
    private TextView textViewInputNickname;
    private TextView textViewInputRealname;
    /**
     * Local user loaded in onCreate and the only source the screen is drawn from; loadDataToUi
     * reads it and saveUserInfoLocal changes it, so the dialogs and saves rely on it being
     * non-null.
     */
    User user;
    private TextView textViewInputIntro;
    private TextView textViewInputSlogon;
    private TextView textViewInputGender;
    private TextView textViewInputLocation;
    private TextView textViewInputCompany;
    private TextView textViewInputCollege;
    private TextView textViewInputRegisterTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // titleController is not declared in this class, so it comes from BasisActivity; here it
        // is bound to the subTitleBar view and given the screen title.
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.my_info));
        textViewInputAccount = (TextView) findViewById(R.id.textView_input_account);
        textViewInputNickname = (TextView) findViewById(R.id.textView_input_nickname);
        textViewInputRealname = (TextView) findViewById(R.id.textView_input_realname);
        textViewInputIntro = (TextView) findViewById(R.id.textView_input_intro);
        textViewInputSlogon = (TextView) findViewById(R.id.textView_input_slogon);
        textViewInputGender = (TextView) findViewById(R.id.textView_input_gender);
        textViewInputLocation = (TextView) findViewById(R.id.textView_input_location);
        textViewInputCompany = (TextView) findViewById(R.id.textView_input_company);
        textViewInputCollege = (TextView) findViewById(R.id.textView_input_college);
        textViewInputRegisterTime = (TextView) findViewById(R.id.textView_input_registTime);
        // Every row except the account row uses this activity as its listener, and onClick tells
        // them apart by view id.
        textViewInputNickname.setOnClickListener(this);
        textViewInputRealname.setOnClickListener(this);
        textViewInputIntro.setOnClickListener(this);
        textViewInputSlogon.setOnClickListener(this);
        textViewInputGender.setOnClickListener(this);
        textViewInputLocation.setOnClickListener(this);
        textViewInputCompany.setOnClickListener(this);
        textViewInputCollege.setOnClickListener(this);
        textViewInputRegisterTime.setOnClickListener(this);
        // Null when no user is stored locally; the rows then keep the text from the layout.
        user = MainApplication.getInstance().getLocalUser();
        if (user != null) {
            loadDataToUi();
        }
    }

    /**
     * Redraws every row from user, so it also undoes any text shown before the server confirmed a
     * change, as the gender picker does. It needs user to be non-null.
     */
    public void loadDataToUi() {
        // The account row shows the verified phone first, otherwise the verified email; if neither
        // is verified the account text is left as it was.
        if (user.isPhoneIsVerify()) {
            textViewInputAccount.setText(user.getPhone());
        } else if (user.isEmailIsVerify()) {
            textViewInputAccount.setText(user.getEmail());
        }
        textViewInputNickname.setText(user.getNickname());
        textViewInputRealname.setText(user.getRealName());
        textViewInputIntro.setText(user.getIntro());
        textViewInputSlogon.setText(user.getSlogan());
        textViewInputGender.setText(user.getGender());
        textViewInputLocation.setText(user.getCity());
        textViewInputCompany.setText(user.getCompanyName());
        textViewInputCollege.setText(user.getSchoolTag());
        // The registration row shows the stored regdate value after DateUtils.getDateFromSeconds
        // converts it.
        textViewInputRegisterTime.setText(DateUtils.getDateFromSeconds(user.getRegdate()));
    }

    @Override
    public void onClick(View v) {
        // Each text case follows one pattern: show a CustomDialog, find its editText_input, wire
        // cancel and ok, and on a valid ok send one key to saveUserInfo. The key strings must
        // match the cases in saveUserInfoLocal, or a save the server accepts changes nothing
        // locally.
        switch (v.getId()) {
            case R.id.textView_input_nickname:
                // A new dialog is built on every click; the locals are final so the anonymous
                // button listeners below can use them.
                final CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
                customDialog.show();
                final EditText etInput = (EditText) customDialog.getWindow().findViewById(R.id.editText_input);
                etInput.setHint("昵称");
                // The nickname is prefilled from the row's current text, trimmed, so pressing ok
                // without edits sends the same value again.
                etInput.setText(textViewInputNickname.getText().toString().trim());
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with the dialog's
                // edit text.
                customDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // One input method manager is fetched per dialog and shared by its cancel and ok
                // handlers.
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                customDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden with the edit text's window token before dismiss,
                        // while that token still belongs to a showing window.
                        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                        customDialog.dismiss();
                    }
                });
                customDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank or whitespace-only input is refused with a toast, and the dialog
                        // stays open for another try.
                        if ("".equals(etInput.getText().toString().trim())) {
                            MainApplication.getInstance().myToast(getString(R.string.please_input), false, false);
                        } else if (etInput.getText().toString().length() > 20) {
                            MainApplication.getInstance().myToast("太长了吧", false, false);
                        } else {
                            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                            customDialog.dismiss();
                            // Only the trimmed text is sent; the row itself changes later, in
                            // saveUserInfoLocal, once the server accepts.
                            saveUserInfo("nickname", etInput.getText().toString().trim());
                        }
                    }
                });
                break;
            case R.id.textView_input_realname:
                final CustomDialog customDialogRealname = new CustomDialog(this, R.style.dialog);
                customDialogRealname.show();
                final EditText etInputRealName = (EditText) customDialogRealname.getWindow().findViewById(R.id.editText_input);
                // Unlike the nickname, the real name dialog opens empty with only a hint, so the
                // current value is not shown for editing.
                etInputRealName.setHint("真实姓名");
                customDialogRealname.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                customDialogRealname.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imm1.hideSoftInputFromWindow(etInputRealName.getWindowToken(), 0);
                        customDialogRealname.dismiss();
                    }
                });
                customDialogRealname.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("".equals(etInputRealName.getText().toString().trim())) {
                            MainApplication.getInstance().myToast(getString(R.string.please_input), false, false);
                        } else if (etInputRealName.getText().toString().length() > 20) {
                            MainApplication.getInstance().myToast("太长了吧", false, false);
                        } else {
                            imm1.hideSoftInputFromWindow(etInputRealName.getWindowToken(), 0);
                            customDialogRealname.dismiss();
                            saveUserInfo("realName", etInputRealName.getText().toString().trim());
                        }
                    }
                });
                break;
            case R.id.textView_input_slogon:
                final CustomDialog customDialogSlogon = new CustomDialog(this, R.style.dialog);
                customDialogSlogon.show();
                final EditText etInputSlogon = (EditText) customDialogSlogon.getWindow().findViewById(R.id.editText_input);
                // The slogan is prefilled from user rather than from the row; the hint appears
                // only when the stored slogan is null or empty.
                if (user.getSlogan() != null && !user.getSlogan().equals("")) {
                    etInputSlogon.setText(user.getSlogan());
                } else {
                    etInputSlogon.setHint("个人签名");
                }
                customDialogSlogon.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                customDialogSlogon.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imm2.hideSoftInputFromWindow(etInputSlogon.getWindowToken(), 0);
                        customDialogSlogon.dismiss();
                    }
                });
                customDialogSlogon.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("".equals(etInputSlogon.getText().toString().trim())) {
                            MainApplication.getInstance().myToast(getString(R.string.please_input), false, false);
                        } else if (etInputSlogon.getText().toString().length() > 100) {
                            MainApplication.getInstance().myToast("太长了吧", false, false);
                        } else {
                            imm2.hideSoftInputFromWindow(etInputSlogon.getWindowToken(), 0);
                            customDialogSlogon.dismiss();
                            saveUserInfo("slogan", etInputSlogon.getText().toString().trim());
                        }
                    }
                });
                break;
            case R.id.textView_input_intro:
                final CustomDialog customDialogIntro = new CustomDialog(this, R.style.dialog);
                customDialogIntro.show();
                final EditText etInputIntro = (EditText) customDialogIntro.getWindow().findViewById(R.id.editText_input);
                // Same prefill rule as the slogan, using the stored intro.
                if (user.getIntro() != null && !user.getIntro().equals("")) {
                    etInputIntro.setText(user.getIntro());
                } else {
                    etInputIntro.setHint("简介");
                }
                customDialogIntro.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final InputMethodManager imm3 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                customDialogIntro.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imm3.hideSoftInputFromWindow(etInputIntro.getWindowToken(), 0);
                        customDialogIntro.dismiss();
                    }
                });
                customDialogIntro.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("".equals(etInputIntro.getText().toString().trim())) {
                            MainApplication.getInstance().myToast(getString(R.string.please_input), false, false);
                        } else if (etInputIntro.getText().toString().length() > 100) {
                            MainApplication.getInstance().myToast("太长了吧", false, false);
                        } else {
                            imm3.hideSoftInputFromWindow(etInputIntro.getWindowToken(), 0);
                            customDialogIntro.dismiss();
                            saveUserInfo("intro", etInputIntro.getText().toString().trim());
                        }
                    }
                });
                break;
            case R.id.textView_input_gender:
                // Two fixed choices; the label of the chosen item is itself sent as the gender
                // value.
                final CharSequence[] items = {"男", "女",};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The item index picks the label from items, so no blank or length check is needed
                // before saving.
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Gender updates the text view right away, before the server replies; a
                        // refused or failed save redraws the screen from user through loadDataToUi.
                        textViewInputGender.setText(items[item]);
                        saveUserInfo("gender", items[item].toString().trim());
                    }
                });
                // Back closes the picker without sending anything.
                builder.setCancelable(true);
                builder.show();
                break;
            case R.id.textView_input_location:
                final CustomDialog customDialogCity = new CustomDialog(this, R.style.dialog);
                customDialogCity.show();
                final EditText etInputCity = (EditText) customDialogCity.getWindow().findViewById(R.id.editText_input);
                // Location, company and college open empty with a hint and share the 20-character
                // limit.
                etInputCity.setHint("所在地");
                customDialogCity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final InputMethodManager imm4 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                customDialogCity.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imm4.hideSoftInputFromWindow(etInputCity.getWindowToken(), 0);
                        customDialogCity.dismiss();
                    }
                });
                customDialogCity.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Location, company and college refuse blank-after-trim input, as the
                        // other fields do.
                        if ("".equals(etInputCity.getText().toString().trim())) {
                            MainApplication.getInstance().myToast(getString(R.string.please_input), false, false);
                        } else if (etInputCity.getText().toString().length() > 20) {
                            MainApplication.getInstance().myToast("太长了吧", false, false);
                        } else {
                            imm4.hideSoftInputFromWindow(etInputCity.getWindowToken(), 0);
                            customDialogCity.dismiss();
                            // Saved under the key city, which saveUserInfoLocal maps to setCity.
                            saveUserInfo("city", etInputCity.getText().toString().trim());
                        }
                    }
                });
                break;
            case R.id.textView_input_company:
                final CustomDialog customDialogCompany = new CustomDialog(this, R.style.dialog);
                customDialogCompany.show();
                final EditText etInputCompany = (EditText) customDialogCompany.getWindow().findViewById(R.id.editText_input);
                etInputCompany.setHint("公司");
                customDialogCompany.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final InputMethodManager imm5 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                customDialogCompany.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imm5.hideSoftInputFromWindow(etInputCompany.getWindowToken(), 0);
                        customDialogCompany.dismiss();
                    }
                });
                customDialogCompany.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("".equals(etInputCompany.getText().toString().trim())) {
                            MainApplication.getInstance().myToast(getString(R.string.please_input), false, false);
                        } else if (etInputCompany.getText().toString().length() > 20) {
                            MainApplication.getInstance().myToast("太长了吧", false, false);
                        } else {
                            imm5.hideSoftInputFromWindow(etInputCompany.getWindowToken(), 0);
                            customDialogCompany.dismiss();
                            // The key companyName is used both as the server form field and as the
                            // saveUserInfoLocal case.
                            saveUserInfo("companyName", etInputCompany.getText().toString().trim());
                        }
                    }
                });
                break;
            case R.id.textView_input_college:
                final CustomDialog customDialogCollege = new CustomDialog(this, R.style.dialog);
                customDialogCollege.show();
                final EditText etInputCollege = (EditText) customDialogCollege.getWindow().findViewById(R.id.editText_input);
                etInputCollege.setHint("毕业院校");
                customDialogCollege.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                customDialogCollege.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imm6.hideSoftInputFromWindow(etInputCollege.getWindowToken(), 0);
                        customDialogCollege.dismiss();
                    }
                });
                customDialogCollege.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("".equals(etInputCollege.getText().toString().trim())) {
                            MainApplication.getInstance().myToast(getString(R.string.please_input), false, false);
                        } else if (etInputCollege.getText().toString().length() > 20) {
                            MainApplication.getInstance().myToast("太长了吧", false, false);
                        } else {
                            imm6.hideSoftInputFromWindow(etInputCollege.getWindowToken(), 0);
                            customDialogCollege.dismiss();
                            // The college is saved under schoolTag, the same value loadDataToUi
                            // reads back through getSchoolTag.
                            saveUserInfo("schoolTag", etInputCollege.getText().toString().trim());
                        }
                    }
                });
                break;
        }
    }


    /**
     * Sends one changed field as a form POST on the shared Volley queue; the reply arrives later
     * on the listeners, so the dialogs have already closed when the outcome is known. key names
     * both the form field and the saveUserInfoLocal case.
     */
    public void saveUserInfo(final String key, final String value) {
        GsonRequest<UserData> request = new GsonRequest<UserData>(Request.Method.POST, "https://api.newsapp.example/user/updateUserInfo", UserData.class,
                new Response.Listener<UserData>() {
                    public void onResponse(UserData response) {
                        // A status code of 0 counts as accepted, and only then is the local user
                        // changed.
                        if (response.getStatusCode() == 0) {
                            saveUserInfoLocal(key, value);
                        } else {
                            // Any other status shows the server's message and redraws from the
                            // unchanged user, which puts back text set early, such as the gender
                            // row.
                            Toast.makeText(MyInfoActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                            loadDataToUi();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a NetworkError gets a toast; other Volley error types are just logged
                // before the redraw.
                if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                Log.e("TAG", error.getMessage(), error);
                loadDataToUi();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", user.getUserId());
                // The field name is the key passed in, so each request carries exactly one profile
                // field.
                params.put(key, value);
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        // Nothing is sent until the request is added to the queue from RequestManager.
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Applies a change the server accepted: it sets the field named by key on user, stores the
     * whole user back through setLocalUser, then redraws. A key that matches no case changes
     * nothing, not even the screen.
     */
    public void saveUserInfoLocal(String key, String value) {
        switch (key) {
            case "nickname":
                user.setNickname(value);
                MainApplication.getInstance().setLocalUser(user);
                loadDataToUi();
                break;
            case "realName":
                user.setRealName(value);
                MainApplication.getInstance().setLocalUser(user);
                loadDataToUi();
                break;
            case "city":
                user.setCity(value);
                MainApplication.getInstance().setLocalUser(user);
                loadDataToUi();
                break;
            case "gender":
                user.setGender(value);
                MainApplication.getInstance().setLocalUser(user);
                loadDataToUi();
                break;
            case "slogan":
                user.setSlogan(value);
                MainApplication.getInstance().setLocalUser(user);
                loadDataToUi();
                break;
            case "intro":
                user.setIntro(value);
                MainApplication.getInstance().setLocalUser(user);
                loadDataToUi();
                break;
            case "iconUrl":
                user.setIconUrl(value);
                MainApplication.getInstance().setLocalUser(user);
                loadDataToUi();
                break;
            case "companyName":
                user.setCompanyName(value);
                MainApplication.getInstance().setLocalUser(user);
                loadDataToUi();
                break;
            case "schoolTag":
                user.setSchoolTag(value);
                MainApplication.getInstance().setLocalUser(user);
                loadDataToUi();
                break;
        }
    }
}

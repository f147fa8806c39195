/*
 * Signs a user in through Google or Facebook and registers that identity with social_login.php.
 * onCreate builds the Google sign-in client and a static GoogleApiClient, sets up the Facebook
 * login button and callback manager, and keeps both buttons disabled until the terms checkbox is
 * ticked. A location picker started with request code 1 fills the city, taluka and coordinate
 * fields. Google results come back with code 101, and other OK results go to the Facebook callback
 * manager. Both providers end in callSocialLoginApi, which falls back to MyPref for any location
 * not picked here, saves the returned user and uses the "from" extra to choose the next screen.
 */
package com.welrora.gramin.activity.auth;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.FillUpUserDetailsActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivitySocialLoginBinding;
import com.welrora.gramin.fragment.samuday.userprofile.activity.SettingsActivity;
import com.welrora.gramin.models.SocialLogin;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialLoginActivity extends AppCompatActivity {

    private CallbackManager callbackManager;
    private GoogleSignInClient mGoogleSignInClient;
    private ActivitySocialLoginBinding binding;
    private static final int RC_SIGN_IN = 1000;
    private FirebaseAuth mAuth;
    private AccessTokenTracker accessTokenTracker;

    private Dialog dialog;
    GraminPref graminPref;

    /**
     * Static, so it outlives this activity; onCreate disconnects any earlier instance before
     * building a new one.
     */
    public static GoogleApiClient mGoogleApiClient;

    String userName;
    /**
     * Stay null until the location picker returns; callSocialLoginApi then substitutes MyPref's
     * stored city and taluka ids.
     */
    String selectedCityId = null, selectedTalukaId = null;

    /**
     * Null means callSocialLoginApi sends the coordinates stored in MyPref instead.
     */
    String latitude = null, longitude = null;

    /**
     * Holds the "from" extra; the values "selectlanguage" and "isAppOpen" change where a
     * successful login or a skip leads, and null takes the default path.
     */
    private String isFrom = null;
    /**
     * Mirrors the checkbox; the click handlers test it again even though the buttons are also
     * disabled.
     */
    boolean isTermsOfServiceAccept = false;
    private ProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //*********check the language and apply*******//
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_social_login);
        graminPref = new GraminPref(this);

        binding.tvSkip.setPaintFlags(binding.tvSkip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The Facebook SDK is initialised before setFacebookClient creates the token tracker and
        // callback manager.
        FacebookSdk.sdkInitialize(this);

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        if (mGoogleApiClient != null) {
            // Disconnects a client left by an earlier instance of this screen before the static
            // field is replaced.
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();
        setFacebookClient();
        setGoogleFBLogin();

        getKeyHash();
        parseData();
        // Both login buttons start disabled; only the checkbox listener below or a returned
        // location pick re-enables them.
        binding.loginButton.setEnabled(false);
        binding.loginButton.setClickable(false);
        binding.googleButton.setEnabled(false);
        binding.googleButton.setClickable(false);
        binding.checkTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag, the enabled state and the clickable state of both buttons always
                // change together with the checkbox.
                if (isChecked) {
                    isTermsOfServiceAccept = true;
                    binding.loginButton.setEnabled(true);
                    binding.loginButton.setClickable(true);
                    binding.googleButton.setEnabled(true);
                    binding.googleButton.setClickable(true);
                }else{
                    isTermsOfServiceAccept = false;
                    binding.loginButton.setEnabled(false);
                    binding.loginButton.setClickable(false);
                    binding.googleButton.setEnabled(false);
                    binding.googleButton.setClickable(false);
                }
            }
        });

        setClickblePolicy();
    }

    /**
     * Turns two phrases inside the agree_text string into links that open the terms page and the
     * privacy page in a browser.
     */
    private void setClickblePolicy() {

            ClickableSpan terms = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    SettingsActivity.openLinkInBrowser(SocialLoginActivity.this, "https://app.example/terms_and_conditions.html");
                }
            };

            ClickableSpan policy = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    SettingsActivity.openLinkInBrowser(SocialLoginActivity.this, "https://app.example/policy.html");
                }
            };
            ClickableSpan[] clickableSpans = new ClickableSpan[]{terms, policy};
            // These phrases must appear verbatim in agree_text, and their order matches
            // clickableSpans, so index r pairs each phrase with its span.
            String[] strings = new String[]{"Terms of Services", "Privacy Policy"};

            setClickableString(getString(R.string.agree_text), binding.tvAgree, strings, clickableSpans);

        }

    private void setClickableString(String completeText, TextView tv, String[] strings, ClickableSpan[] clickableSpans) {

        SpannableString str = new SpannableString(completeText);

        for (int r=0;r<strings.length;r++) {
            String base = strings[r];
            str.setSpan(clickableSpans[r], completeText.indexOf(base), completeText.indexOf(base) + base.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv.setHighlightColor(Color.TRANSPARENT); // to avoid change in background color when you click on text!
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan onClick
        // handlers.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(str, TextView.BufferType.SPANNABLE);

    }

    /**
     * Reads only the "from" extra; without extras isFrom stays null and the default branches
     * apply.
     */
    private void parseData() {

        if (getIntent().getExtras() != null) {
            isFrom = getIntent().getStringExtra("from");
        }

    }


    /**
     * Computes a SHA digest of each signing certificate of the named package and logs it
     * Base64-encoded; a missing package or algorithm is only printed.
     */
    public void getKeyHash() {
        // Print out the key hash
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.app.gramin.community", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("MY KEY HASH:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    public void setFacebookClient() {

        // Logs out of Facebook whenever the tracker reports a non-null current token; onDestroy
        // stops the tracker.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(
                    AccessToken oldAccessToken,
                    AccessToken currentAccessToken) {
                if (currentAccessToken != null) {
                    LoginManager.getInstance().logOut();
                }
            }
        };


        binding.loginButton.setReadPermissions(Arrays.asList(
                "public_profile", "email"));
        // WEB_VIEW_ONLY makes the Facebook login run in a web view.
        binding.loginButton.setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY);
        // This manager receives the results forwarded from onActivityResult and passes them to the
        // callback registered in setFblogin.
        callbackManager = CallbackManager.Factory.create();

    }

    public void setGoogleFBLogin() {

        binding.googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTermsOfServiceAccept) {
                    // Clears the default account so that the Google sign-in does not silently
                    // reuse the previous account.
                    mGoogleApiClient.clearDefaultAccountAndReconnect();
                    Intent signInInt = mGoogleSignInClient.getSignInIntent();

                    // Request code 101 is the one onActivityResult checks for Google results.
                    startActivityForResult(signInInt, 101);
                }else{
                    Toast.makeText(SocialLoginActivity.this, "Please agree our terms of services before sign up.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //******facebook login **********
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTermsOfServiceAccept) {
                    // registerCallback runs on every accepted click, so the result handler is
                    // attached before a Facebook result is forwarded.
                    setFblogin();
                }else{
                    Toast.makeText(SocialLoginActivity.this, "Please agree our terms of services before sign up.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);

        // Result of the location selection screen
        if (requestCode == 1) {
            // Without returned data, the earlier selection and button states are kept.
            if (intentData != null) {

                // Re-syncs both buttons with the terms flag after returning from the picker.
                binding.googleButton.setClickable(isTermsOfServiceAccept);
                binding.loginButton.setClickable(isTermsOfServiceAccept);
                binding.loginButton.setEnabled(isTermsOfServiceAccept);
                binding.googleButton.setEnabled(isTermsOfServiceAccept);

                selectedCityId = intentData.getStringExtra("id");
                selectedTalukaId = intentData.getStringExtra("talukaid");
                latitude = intentData.getStringExtra("latitude");
                longitude = intentData.getStringExtra("longitude");
                // Shows the picked place as "city,taluka"; for example, cityname "A" and
                // talukaname "B" give "A,B".
                binding.btnNext.setText(intentData.getStringExtra("cityname") + "," + intentData.getStringExtra("talukaname"));
            }

        } else {
            // For any code other than 1, results that are not RESULT_OK are dropped without a
            // message.
            if (resultCode == RESULT_OK) {

                if (requestCode == 101) {

                    try {
                        // getResult throws ApiException on failure, which is only logged, so no
                        // login request is sent.
                        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(intentData).getResult(ApiException.class);
                        String usernameGoogle = account.getDisplayName();
                        String tempUserEmail = account.getEmail();
                        String identifierId = account.getId();
                        String userPhoto;

                        if (usernameGoogle == null) {
                            userName = tempUserEmail.substring(0, tempUserEmail.lastIndexOf("@"));

                        } else {
                            userName = usernameGoogle;
                        }
                        Log.d("====gooogle", "ues");

                        if (account.getPhotoUrl() == null) {
                            userPhoto = "";
                        } else {
                            userPhoto = account.getPhotoUrl().toString();
                        }

                        // Only a non-empty photo URL overwrites the stored user image.
                        if (!userPhoto.equals("")) {
                            MyPref.setUserImage(userPhoto);
                        }

                        if (tempUserEmail == null) {
                            tempUserEmail = "";
                        }

                        // Sends an empty phone, "g" as the login type and the Google account id as
                        // the social id.
                        this.callSocialLoginApi(userName, selectedCityId, selectedTalukaId, "", identifierId, "g", tempUserEmail);
                    } catch (ApiException e) {
                        // The ApiException status code indicates the detailed failure reason.
                        Log.d("===SocialLogin", e.getMessage());
                    }
                } else {
                    // All other OK results go to the Facebook callback manager, which triggers the
                    // callback registered in setFblogin.
                    callbackManager.onActivityResult(requestCode, resultCode, intentData);
                }
            }
        }
    }


    public void setFblogin() {
        binding.loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                System.out.println("onSuccess");
                String accessToken = loginResult.getAccessToken().getToken();
                Log.i("accessToken", accessToken);

                GraphRequest
                        request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        Log.i("SocialLoginActivity", response.toString());
                        try {
                            getFaceBookInfo(object);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
                Bundle parameters = new Bundle();
                // Of these fields, getFaceBookInfo sends only id, name and email to the server.
                parameters.putString("fields", "id, name, first_name, last_name, email,gender, birthday, location");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                System.out.println("onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println("onError");
                Log.v("LoginActivity", exception.getCause().toString());
            }
        });
    }

    /**
     * "id" is required: getString throws JSONException, which the caller only prints. Email and
     * name default to empty strings, and the request is sent with "f" as the login type.
     */
    private void getFaceBookInfo(JSONObject object) throws JSONException {

        String identifiedId = object.getString("id");

        String userEmail = object.has("email") ? object.getString("email") : "";
        String fname = object.has("first_name") ? object.getString("first_name") : "";
        String lname = object.has("last_name") ? object.getString("last_name") : "";
        String username = object.has("name") ? object.getString("name") : "";
        this.callSocialLoginApi(username, selectedCityId, selectedTalukaId, "", identifiedId, "f", userEmail);

    }

    /**
     * Builds the form body from the given values, using the city, taluka and coordinates picked
     * here when set and MyPref's stored values otherwise. Only the exact language "GUJARATI" sends
     * state 1 and anything else sends state 2. Unlike sign-up, this request shows no progress
     * dialog.
     */
    private void callSocialLoginApi( String userName, String cityid, String talukid, String phone, String identifierId, String loginType, String email) {

        HashMap<String, String> dataBody = new HashMap<>();
        dataBody.put("name", userName);
        dataBody.put("city_id", cityid != null ? cityid : MyPref.getCityID());
        dataBody.put("taluka_id", talukid != null ? talukid : MyPref.getTalukaID());
        dataBody.put("phone_no", phone);
        dataBody.put("social_id", identifierId);
        dataBody.put("login_type", loginType);
        dataBody.put("email", email);
        dataBody.put("latitude", latitude != null ? latitude : String.valueOf(MyPref.getLatitude()));
        dataBody.put("longitude", longitude != null ? longitude : String.valueOf(MyPref.getLongitude()));

        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            dataBody.put("state_id", "1");
        } else {
            dataBody.put("state_id", "2");
        }


        APICaller.postRequest("social_login.php", dataBody, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Needs both a successful status and a body; anything else shows the generic
                    // error.
                    if (response.isSuccessful() && response.body() != null) {

                        ResponseBody responseBody = response.body();
                        Gson gson = new Gson();
                        String strJson = responseBody.string();

                        SocialLogin socialLoginModel = gson.fromJson(strJson, SocialLogin.class);
                        // Only status "1" counts as success; any other status shows the generic
                        // error rather than the server's message.
                        if (socialLoginModel.getStatus().compareTo("1") == 0) {

                            //************send Tag Onesignal***************
                           Log.e("====send Tag", socialLoginModel.getData().getUser_id());
                            // Tags this device in OneSignal with the user id returned by the
                            // server.
                            OneSignal.sendTag("user_id", socialLoginModel.getData().getUser_id());


                            // Saves the city id returned by the server, which need not equal the
                            // one sent.
                            MyPref.setCityId(socialLoginModel.getData().getCity_id());
                            MyPref.saveLoginUser(socialLoginModel);
                            // Coordinates are saved only when they were picked on this screen, and
                            // longitude is written together with latitude.
                            if (latitude != null) {
                                MyPref.setLatitude(latitude);
                                MyPref.setLongitude(longitude);
                            }

                            // Coming from language selection always opens the details form. Coming
                            // from app open opens it, with "from" set to "isFromHome", only when
                            // is_signup is "1". Every other case just closes this screen.
                            if (isFrom != null && isFrom.compareTo("selectlanguage") == 0) {
                                Intent intent = new Intent(SocialLoginActivity.this, FillUpUserDetailsActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (isFrom != null && isFrom.compareTo("isAppOpen") == 0) {
                                if(socialLoginModel.getData().getIs_signup().equals("1")) { //Fill up user Details
                                    Intent intent = new Intent(SocialLoginActivity.this, FillUpUserDetailsActivity.class);
                                    intent.putExtra("from", "isFromHome");
                                    startActivity(intent);
                                    finish();
                                }else{
                                    finish();
                                }
                            }
                            else {
                                finish();
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                    }
                } catch (Exception ex) {
                    // Any exception in parsing or navigation, including a null field in the parsed
                    // model, ends in the generic error toast.
                    ex.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                  ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Stops the token tracker so it no longer fires after the activity is gone.
        if (accessTokenTracker != null) {
            accessTokenTracker.stopTracking();
        }
        super.onDestroy();
    }

    /**
     * Opens the location picker with request code 1; its result fills the location fields in
     * onActivityResult.
     */
    public void onClickSelectState(View view) {
        Intent intent = new Intent(this, SelectJilloActivity.class);
        intent.putExtra("from", "login");
        startActivityForResult(intent, 1);
    }

    /**
     * When opened at app start, skipping just closes this screen; otherwise it opens the home
     * screen first.
     */
    public void onClickSkip(View view) {

        if (isFrom != null && isFrom.compareTo("isAppOpen") == 0) {
            finish();
        } else {
            startActivity(new Intent(SocialLoginActivity.this, HomeActivity.class));
            finish();
        }
    }



}

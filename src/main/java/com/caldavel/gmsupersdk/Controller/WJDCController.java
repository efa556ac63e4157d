/*
 * Drives a questionnaire page inside the store dialog. On construction it loads reward items into
 * three rows, and on each data refresh it requests the player's questionnaire, then shows either
 * the questions or an empty notice and posts the answers back. For steps other than 3, questions
 * are paged one at a time through a shared header view plus a reused ChoiseQuestion or
 * AnswerQuestion widget, while questionIndex, wjdcQuestionBean and questionType track the page
 * shown. Answers are copied into each WJDCQuestionBean's chose list as the player moves between
 * pages, and submit reads them back from there. Step 3 instead shows every question as a text
 * field at once and validates them together before submitting.
 */
package com.caldavel.gmsupersdk.Controller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldavel.base.BaseObj;
import com.caldavel.base.HttpFactory;
import com.caldavel.base.JsonFactory;
import com.caldavel.gmsupersdk.adapter.CommonPropViewHolder;
import com.caldavel.gmsupersdk.base.GMHelper;
import com.caldavel.gmsupersdk.bean.ne.GiftBean;
import com.caldavel.gmsupersdk.bean.ne.SeventhDayGiftBean;
import com.caldavel.gmsupersdk.bean.ne.WJDCBean;
import com.caldavel.gmsupersdk.bean.ne.WJDCGiftBean;
import com.caldavel.gmsupersdk.bean.ne.WJDCQuestionBean;
import com.caldavel.gmsupersdk.bean.ne.WJDCSubmitBean;
import com.caldavel.gmsupersdk.bean.ne.WJDCSubmitQuestionBean;
import com.caldavel.gmsupersdk.constant.Config;
import com.caldavel.gmsupersdk.constant.NewApi;
import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.caldavel.gmsupersdk.dialog.RuleDiceDialog;
import com.caldavel.gmsupersdk.util.LanguageUtil;
import com.caldavel.gmsupersdk.util.MResource;
import com.caldavel.gmsupersdk.util.adaptation.UIUtils;
import com.caldavel.gmsupersdk.view.StrokeTextView;
import com.caldavel.gmsupersdk.view.StrokeWhiteTextView;
import okhttp3.Request;
import com.caldavel.utils.DesCbcUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Questionnaire state lives in instance fields that reqQuestions resets, so a refresh discards any
 * unsubmitted answers.
 */
public class WJDCController extends BaseController<Object> {
    private final TextView title;
    private final StrokeTextView gzButton;
    private final TextView subTitle;
    private final TextView subTime;
    private final LinearLayout contentLL;
    private final StrokeTextView lastButton;
    private final StrokeTextView nextButton;
    private final StrokeWhiteTextView topDesc;
    private final TextView desc1;

    private final TextView questionTitle;
    private final TextView questionSubTitle;

    private View question_1;
    private View question_2;
    private TextView progress;
    private LinearLayout porpGroup1;
    private LinearLayout porpGroup2;
    private LinearLayout porpGroup3;
    private View item_title;
    private TextView refreshText;

    private ChoiseQuestion choiseQuestion;
    private AnswerQuestion answerQuestion;

    private ImageView gz;

    /**
     * Looks up the page views by resource name, inflates the question header once for reuse, wires
     * the buttons and fonts, then starts the reward item request; the questions themselves are
     * loaded later through refreshData.
     */
    public WJDCController(final Context context, GMStoreDialog gmStoreDialog, FrameLayout contentcontainer, ImageView title) {
        super(context, title, gmStoreDialog, contentcontainer, "gm_store_wjdc", 21, "问卷调查", null);
        topDesc = view.findViewById(MResource.getIdByName(context, "id", "wjdc_top_desc"));
        desc1 = view.findViewById(MResource.getIdByName(context, "id", "wjdc_desc1"));
        this.title = view.findViewById(MResource.getIdByName(context, "id", "wjdc_title"));
        gzButton = view.findViewById(MResource.getIdByName(context, "id", "wjdc_gz_button"));
        subTitle = view.findViewById(MResource.getIdByName(context, "id", "wjdc_d1"));
        subTime = view.findViewById(MResource.getIdByName(context, "id", "wjdc_d2"));
        contentLL = view.findViewById(MResource.getIdByName(context, "id", "wjdc_content"));
        lastButton = view.findViewById(MResource.getIdByName(context, "id", "wjdc_last_button"));
        nextButton = view.findViewById(MResource.getIdByName(context, "id", "wjdc_next_button"));
        progress = view.findViewById(MResource.getIdByName(context, "id", "wjdc_progress"));
        refreshText = view.findViewById(MResource.getIdByName(context, "id", "wjdc_refresh_text"));
        porpGroup1 = view.findViewById(MResource.getIdByName(context, "id", "wjdc_item_ll1"));
        porpGroup2 = view.findViewById(MResource.getIdByName(context, "id", "wjdc_item_ll2"));
        porpGroup3 = view.findViewById(MResource.getIdByName(context, "id", "wjdc_item_ll3"));

        // Inflated once and re-added as the first child of contentLL for each paged question,
        // which is why the question widgets treat a child count of at most one as "only the header
        // is present".
        item_title = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_wjdc_item_title"),null);
        questionTitle = item_title.findViewById(MResource.getIdByName(context, "id", "wjdc_item_title"));
        questionSubTitle = item_title.findViewById(MResource.getIdByName(context, "id", "wjdc_item_desc"));
        UIUtils.getInstance().register(item_title);

        // The rules icon is looked up and wired only in portrait orientation; otherwise gz stays
        // null.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            gz = view.findViewById(MResource.getIdByName(context, "id", "gz"));
            gz.setColorFilter(Color.parseColor("#8E755F"));
            gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wjdcBean != null)
                        new RuleDiceDialog(context, wjdcBean.getRules()).show();
                }
            });
        }
        question_2 = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_wjdc_item_question2"),null);

        // Both rule triggers do nothing until a questionnaire response has set wjdcBean.
        gzButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wjdcBean != null)
                    new RuleDiceDialog(context,wjdcBean.getRules()).show();
            }
        });

        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the visible answer at the current index before stepping back, because
                // refreshQuestion(false) skips its own save of the previous page.
                if (questionIndex > 0){
                    saveChose();
                    questionIndex--;
                    refreshQuestion(false);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step 3 shows all questions at once, so it validates every field and submits;
                // other steps either submit on the last page or move forward one page.
                if (wjdcBean == null) return;
                if (wjdcBean.getSteps() == 3){
                    if (checkStep3Answer()){
                        submitAnswer();
                    }
                }else {
                    // On the last page, e.g. index 4 of a five-question list, the current answer
                    // is saved in place and the whole questionnaire is submitted; submitAnswer
                    // still refuses if any earlier question was left empty.
                    if (questionIndex + 1 == wjdcBean.getList().size()){
                        saveChose();
                        submitAnswer();
                    }else {
                        // Only types 1 to 4 get a widget in refreshQuestion, so for any other type
                        // the button does nothing.
                        if (questionType == 1 || questionType == 2 || questionType == 3 || questionType == 4){
                            nextQuestion();
                        }
                    }
                }
            }
        });
        // Korean uses separate fonts for the title and buttons; the top description uses font 1 in
        // both branches.
        if(LanguageUtil.isKO()){
            topDesc.setTypeface(Config.getInstance().getFont1(context));
            topDesc.setStrokeTypeFace(Config.getInstance().getFont1(context));

            this.title.setTypeface(Config.getInstance().getFont3(context));
            lastButton.setTypeface(Config.getInstance().getFont2(context));
            lastButton.setStrokeTypeFace(Config.getInstance().getFont2(context));

            nextButton.setTypeface(Config.getInstance().getFont2(context));
            nextButton.setStrokeTypeFace(Config.getInstance().getFont2(context));
        }else {
            topDesc.setTypeface(Config.getInstance().getFont1(context));
            topDesc.setStrokeTypeFace(Config.getInstance().getFont1(context));

            this.title.setTypeface(Config.getInstance().getFont4(context));
            lastButton.setTypeface(Config.getInstance().getFont4(context));
            lastButton.setStrokeTypeFace(Config.getInstance().getFont4(context));

            nextButton.setTypeface(Config.getInstance().getFont4(context));
            nextButton.setStrokeTypeFace(Config.getInstance().getFont4(context));
        }
        getAllProp();
    }

    /**
     * Runs the countdown that holds the next button after a page change. numCount is -2 when idle
     * and nextQuestion sets it to 2. Per call: at 2 and 1 the button is refreshed as off and the
     * hint shown, at 0 it is refreshed as on and the hint cleared, at -1 it only decrements,
     * reaching -2 where nothing more happens.
     */
    @Override
    public void countDownTime() {
        super.countDownTime();
        if (numCount >= -1){
            if (numCount == 0){
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RefreshButton(nextButton,true,"");
                        refreshText.setText("");
                    }
                });
            }else if (numCount > 0){
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RefreshButton(nextButton,false,"");
                        // If countDownTime runs off the UI thread, this Runnable may read numCount
                        // after the decrement below.
                        refreshText.setText(numCount + 1 + "s后继续");
                    }
                });
            }
            numCount--;
        }
    }
    /**
     * Countdown value; -2 means no countdown is running, see countDownTime.
     */
    private int numCount = -2;
    /**
     * Type of the page shown: 1 and 2 use the choice widget, 3 and 4 the text widget, 0 before any
     * page is shown.
     */
    int questionType = 0;
    /**
     * Moves forward only when the current widget holds an answer: a checked option for types 1 and
     * 2, non-empty text for 3 and 4. On success it arms the countdown at 2 and advances; otherwise
     * a toast asks for an answer and the page stays.
     */
    private void nextQuestion() {
        if (questionType == 1 || questionType == 2){
           if (choiseQuestion.getChoseAnswer().size() > 0){
               numCount = 2;
               startNext();
           }else {
               Toast.makeText(context,"请选择答案!",Toast.LENGTH_SHORT).show();
           }
        }else if(questionType == 3 || questionType == 4){
            if (answerQuestion.getAnswer().size() > 0 && !TextUtils.isEmpty(answerQuestion.getAnswer().get(0))){
                numCount = 2;
                startNext();
            }else {
                Toast.makeText(context,"请输入答案",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Incrementing first lets refreshQuestion save the old page's answer at questionIndex - 1
     * before it shows the new one.
     */
    private void startNext() {
        questionIndex++;
        refreshQuestion(true);
    }

    /**
     * Set only by a successful question response and nulled by reqQuestions, which the click
     * handlers check before use.
     */
    private WJDCBean wjdcBean ;
    /**
     * Same list as wjdcBean.getList(); each bean's chose list holds the saved answer for that
     * question.
     */
    private List<WJDCQuestionBean> questionBeans;
    /**
     * Advances one page like startNext but without starting the countdown.
     */
    private AnswerListener answerListener = new AnswerListener() {
        @Override
        public void onChoise(List<String> chose) {
            questionIndex++;
            refreshQuestion(true);
        }
    };
    /**
     * Bean of the page currently shown; refreshQuestion reads it to know which widget holds the
     * previous page's answer, and saveChose dereferences it.
     */
    private WJDCQuestionBean wjdcQuestionBean;
    /**
     * Each entry owns one text field and its bean, read back by checkStep3Answer.
     */
    private List<AnswerQuestion> answerQuestions = new ArrayList<>();//步骤3，展示答案所有题目
    /**
     * Rebuilds the content area as header plus choice widget. The widget is created once and
     * reused; its constructor adds its view, and addQuestion re-adds it only when removeAllViews
     * left just the header.
     */
    private void showChoiceQuestion(WJDCQuestionBean question) {
        contentLL.removeAllViews();
        contentLL.addView(item_title);
        if (choiseQuestion == null) choiseQuestion = new ChoiseQuestion(context, contentLL, answerListener);
        choiseQuestion.addQuestion(question);
    }

    /**
     * Same pattern as showChoiceQuestion for the text widget; the previous page's text is cleared
     * or restored by addQuestion.
     */
    private void showAnswerQuestion(WJDCQuestionBean question) {
        contentLL.removeAllViews();
        contentLL.addView(item_title);
        if (answerQuestion == null) answerQuestion = new AnswerQuestion(context, contentLL);
        answerQuestion.addQuestion(question);
    }

    /**
     * Loads the reward items once, at construction. Each entry of the response's data array is
     * routed by themeId: 1, 2 and 3 go to the three item rows, and any other theme is dropped.
     * Network errors are ignored and leave the rows empty.
     */
    private void getAllProp() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("gameId", GMHelper.getInfo().getGame_id());
        String json = JsonFactory.getInstance().toJson(requestMap);
        HttpFactory.postDataAsync(NewApi.WJDC_ALL_PROP, DesCbcUtil.encode(json, "YOUR_DES_KEY", "20220409"), new HttpFactory.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                System.out.println("tips:" + response);
                // The generic parse only decides success; the data array is then re-read with
                // org.json and mapped to a list of WJDCGiftBean.
                BaseObj<Object> baseObj = JsonFactory.getInstance().fromJson(response, Object.class);
                if (baseObj.isSuccess()) {
                    try {
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                        List<WJDCGiftBean> wjdcGiftBeans = JsonFactory.getInstance().jsonToList(jsonArray.toString(), WJDCGiftBean.class);
                        for (WJDCGiftBean bean : wjdcGiftBeans) {
                            LinearLayout ll = null;
                            if (bean.getThemeId() == 1) {
                                ll = porpGroup1;
                            } else if (bean.getThemeId() == 2) {
                                ll = porpGroup2;
                            } else if (bean.getThemeId() == 3) {
                                ll = porpGroup3;
                            }
                            if (ll != null) {
                                CreatePropItem(ll, bean.getItems());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Zero-based position of the paged question; refreshQuestion shows a page only while it is
     * below the list size.
     */
    private int questionIndex = 0;

    /**
     * Resets every piece of paging and answer state before requesting, so a refresh starts a fresh
     * questionnaire. Clearing wjdcQuestionBean matters: with it null, the refreshQuestion(true)
     * call below skips saving to index -1.
     */
    private void reqQuestions() {
        questionIndex = 0;
        questionType = 0;
        questionBeans = null;
        answerQuestion = null;
        wjdcQuestionBean = null;
        wjdcBean = null;
        choiseQuestion = null;
        answerQuestions.clear();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("superUserId", GMHelper.getInfo().getSuper_user_id());
        requestMap.put("gameId", GMHelper.getInfo().getGame_id());
        requestMap.put("roleId", GMHelper.getInfo().getRole_id());
        requestMap.put("roleName", GMHelper.getInfo().getRole_name());
        requestMap.put("playerId", GMHelper.getInfo().getCp_role_id());
        String json = JsonFactory.getInstance().toJson(requestMap);
        // The request carries the player identity from GMHelper and is encoded with DesCbcUtil
        // like the other requests here.
        HttpFactory.postDataAsync(NewApi.WJDC_QUESTIONS, DesCbcUtil.encode(json, "YOUR_DES_KEY", "20220409"), new HttpFactory.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                System.out.println(e.toString());
            }

            @Override
            public void onResponse(String response) {

                // Each question bean is refreshed before display; any nonzero status goes to the
                // empty notice.
                BaseObj<WJDCBean> baseObj = JsonFactory.getInstance().fromJson(response, WJDCBean.class);
                if (baseObj.isSuccess()) {
                    wjdcBean = baseObj.getData();
                    questionBeans = wjdcBean.getList();
                    for (WJDCQuestionBean bean : questionBeans) {
                        bean.refresh();
                    }
                    if (wjdcBean.getStatus() == 0) {//0的话，显示问卷调查
                        lastButton.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.VISIBLE);
                        title.setText(wjdcBean.getTitle());//问卷调查标题
                        topDesc.setText(wjdcBean.getQuestionContent());//活动介绍
                        desc1.setText(wjdcBean.getContents());

                        // Step 3 renders every question as a text field, whatever its type.
                        if (wjdcBean.getSteps() == 3) {
                            //隐藏上一步
                            lastButton.setVisibility(View.GONE);
                            //显示下一步按钮为提交
                            RefreshButton(nextButton, true, "gm_wjdc_submit");
                            //refresh页面
                            refreshStep3Question();

                        } else {//否则展示导正题目
                            //显示上一步，下一步
                            refreshQuestion(true);
                        }

                    } else {
                        showEmpty();

                    }
                } else {
                    // A failed response shows the server message and leaves contentLL as it was,
                    // although the state fields were already cleared above.
                    Toast.makeText(context, baseObj.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One CommonPropViewHolder is built per gift, with its own inflated item view and the target
     * row; the holder is not kept here.
     */
    private void CreatePropItem(LinearLayout ll, List<GiftBean> items) {
        for (int i = 0; i < items.size(); i++) {
            new CommonPropViewHolder(LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_store_wjdc_porp"), null),context,ll, items.get(i),gmStoreDialog);
        }
    }

    /**
     * Builds one submission from the player identity and every question's saved answer. A question
     * with no saved answer stops the submit with a toast before any request is made. The answer
     * list goes into the field matching the step (answers, answers2 or answers3), and the URL is
     * the submit endpoint with the step number appended, e.g. step 2 posts to
     * WJDC_QUESTIONS_SUBMIT + "2".
     */
    private void submitAnswer() {


        WJDCSubmitBean wjdcSubmitBean = new WJDCSubmitBean();
        wjdcSubmitBean.setSteps(wjdcBean.getSteps());
        wjdcSubmitBean.setPlayerId(GMHelper.getInfo().getCp_role_id());
        wjdcSubmitBean.setRoleId(GMHelper.getInfo().getRole_id());
        wjdcSubmitBean.setRoleName(GMHelper.getInfo().getRole_name());
        wjdcSubmitBean.setSuperUserId(GMHelper.getInfo().getSuper_user_id());
        wjdcSubmitBean.setGameId(GMHelper.getInfo().getGame_id());
        wjdcSubmitBean.setPlatformId(GMHelper.getInfo().getPlatform_id());
        wjdcSubmitBean.setServiceId(GMHelper.getInfo().getServer_id());
        List<WJDCSubmitQuestionBean> answers = new ArrayList<>();
        for (WJDCQuestionBean question : questionBeans) {
            WJDCSubmitQuestionBean questionBean = new WJDCSubmitQuestionBean();
            questionBean.setQuestionId(question.getId() + "");
            // For paged steps the caller saves the last page just before this runs, and for step 3
            // checkStep3Answer fills every chose list first.
            if (question.getChose() == null || question.getChose().size() == 0) {
                Toast.makeText(context, "请完成答题，再进行提交！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                questionBean.setAnswer(question.getChose());
                answers.add(questionBean);
            }
        }
        // A step value other than 1, 2 or 3 sends the submission with no answer field set.
        if (wjdcBean.getSteps() == 1) {
            wjdcSubmitBean.setAnswers(JsonFactory.getInstance().toJson(answers));
        } else if (wjdcBean.getSteps() == 2) {
            wjdcSubmitBean.setAnswers2(JsonFactory.getInstance().toJson(answers));
        } else if (wjdcBean.getSteps() == 3) {
            wjdcSubmitBean.setAnswers3(JsonFactory.getInstance().toJson(answers));
        }
        String json = JsonFactory.getInstance().toJson(wjdcSubmitBean);
        HttpFactory.postDataAsync(NewApi.WJDC_QUESTIONS_SUBMIT + wjdcBean.getSteps(), DesCbcUtil.encode(json, "YOUR_DES_KEY", "20220409"), new HttpFactory.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                System.out.println(e.toString());
            }

            @Override
            public void onResponse(String response) {
                System.out.println("tips:" + response);
                BaseObj<Object> baseObj = JsonFactory.getInstance().fromJson(response, Object.class);
                // Setting status 1 locally and showing the empty notice ends the questionnaire on
                // this page; a later refresh asks the server again.
                if (baseObj.isSuccess()) {
                    wjdcBean.setStatus(1);
                    showEmpty();
                } else {
                    Toast.makeText(context, baseObj.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reloading re-requests the questionnaire, which discards unsubmitted answers.
     */
    @Override
    protected void refreshData() {
        reqQuestions();
    }

    /**
     * Step 3 layout: one text widget per question, each adding its own view to contentLL in list
     * order, with no shared header. answerQuestions collects them for validation.
     */
    private void refreshStep3Question() {
        contentLL.removeAllViews();
        questionBeans = wjdcBean.getList();
        for (WJDCQuestionBean bean : questionBeans) {
            AnswerQuestion answerQuestion = new AnswerQuestion(context, contentLL,"gm_wjdc_item_question3");
            answerQuestion.addQuestion(bean);
            answerQuestions.add(answerQuestion);
        }
    }

    /**
     * Used both when the questionnaire is not open and after a successful submit.
     */
    private void showEmpty() {
        contentLL.removeAllViews();
        View empty = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_wjdc_item_empty"), null);
        UIUtils.getInstance().register(empty);
        contentLL.addView(empty);
        lastButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }

    // Stores the answer of the question currently shown
    private void saveChose() {
        // Picks the widget by the shown page's type and writes into the current index, unlike
        // refreshQuestion, which writes to index - 1. wjdcQuestionBean must already be set, which
        // holds once a page has been shown.
        if (wjdcQuestionBean.getTypes() == 1) {
            if (choiseQuestion != null){
                questionBeans.get(questionIndex).setChose(choiseQuestion.getChoseAnswer());
            }
        }else if (wjdcQuestionBean.getTypes() == 2){
            if (choiseQuestion != null){
                questionBeans.get(questionIndex).setChose(choiseQuestion.getChoseAnswer());
            }
        }else if (wjdcQuestionBean.getTypes() == 4){
            if (answerQuestion != null){
                questionBeans.get(questionIndex).setChose(answerQuestion.getAnswer());
            }
        }else if (wjdcQuestionBean.getTypes() == 3){
            if (answerQuestion != null){
                questionBeans.get(questionIndex).setChose(answerQuestion.getAnswer());
            }
        }
    }

    /**
     * Optionally saves the previous page, then shows questionIndex. With isNext true the index has
     * already been advanced, so the answer in wjdcQuestionBean's widget goes to questionIndex - 1;
     * going back passes false because saveChose already stored it.
     */
    private void refreshQuestion(boolean isNext) {
        if (wjdcQuestionBean != null && isNext) {
            if (wjdcQuestionBean.getTypes() == 1) {
                if (choiseQuestion != null){
                    questionBeans.get(questionIndex - 1).setChose(choiseQuestion.getChoseAnswer());
                }
            }else if (wjdcQuestionBean.getTypes() == 2){
                if (choiseQuestion != null){
                    questionBeans.get(questionIndex - 1).setChose(choiseQuestion.getChoseAnswer());
                }
            }else if (wjdcQuestionBean.getTypes() == 4){
                if (answerQuestion != null){
                    questionBeans.get(questionIndex - 1).setChose(answerQuestion.getAnswer());
                }
            }else if (wjdcQuestionBean.getTypes() == 3){
                if (answerQuestion != null){
                    questionBeans.get(questionIndex - 1).setChose(answerQuestion.getAnswer());
                }
            }

        }
        // At index 0 the back button is refreshed with false, the last index switches next to the
        // submit label, and progress shows e.g. "3/5" for index 2 of five questions.
        if (wjdcBean != null && wjdcBean.getList().size() > 0) {
            if (questionIndex < wjdcBean.getList().size()) {
                lastButton.setEnabled(false);
                RefreshButton(lastButton, true, "");
                RefreshButton(nextButton, true, "gm_wjdc_next");
                if (questionIndex == 0) {
                    RefreshButton(lastButton, false, "");
                }
                if (questionIndex + 1 == wjdcBean.getList().size()) {
                    RefreshButton(nextButton, true, "gm_wjdc_submit");
                }
                progress.setText(questionIndex + 1 + "/" + wjdcBean.getList().size());
                // Updating wjdcQuestionBean and questionType here is what the next save and the
                // next-button check rely on.
                wjdcQuestionBean = questionBeans.get(questionIndex);
                questionType = wjdcQuestionBean.getTypes();
                if (wjdcQuestionBean.getTypes() == 1) {
                    showChoiceQuestion(wjdcQuestionBean);
                    questionTitle.setText("一丶选择题");
                } else if (wjdcQuestionBean.getTypes() == 2) {
                    showChoiceQuestion(wjdcQuestionBean);
                    questionTitle.setText("二丶多选题");
                } else if (wjdcQuestionBean.getTypes() == 4) {
                    showAnswerQuestion(wjdcQuestionBean);
                    questionTitle.setText("三丶问答题");
                } else if (wjdcQuestionBean.getTypes() == 3) {
                    showAnswerQuestion(wjdcQuestionBean);
                    questionTitle.setText("三丶问答题");
                }
            }
        }
    }

    /**
     * Walks the step-3 fields in display order, copying each non-empty text into its bean's chose
     * list. The first empty field stops the walk with a toast naming that question and returns
     * false, leaving the later beans unchanged.
     */
    private boolean checkStep3Answer() {
        for (AnswerQuestion answerQuestion : answerQuestions) {
            if (answerQuestion.getAnswer().size() == 0) {
                Toast.makeText(context, "请填写" + answerQuestion.bean.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                answerQuestion.bean.setChose(answerQuestion.getAnswer());
            }
        }
        return true;
    }


    /**
     * Choice widget built once and refilled per question. Its view is added to contentLL in the
     * constructor, and the options are QuestionItem rows inside its inner content layout.
     */
    public static class ChoiseQuestion {
        private Context context;
        private LinearLayout contentLL;

        private final View question_1;
        private final TextView title;
        private final LinearLayout content;

        WJDCQuestionBean bean;
        /**
         * Option rows for the current question, cleared and rebuilt by addQuestion.
         */
        List<QuestionItem> items = new ArrayList<>();

        public ChoiseQuestion(Context c, LinearLayout l, AnswerListener answerListener) {
            this.contentLL = l;
            this.context = c;
            this.answerListener = answerListener;
            question_1 = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_wjdc_item_question1"), null);
            title = question_1.findViewById(MResource.getIdByName(context, "id", "wjdc_item_title"));
            content = question_1.findViewById(MResource.getIdByName(context, "id", "wjdc_item_content"));
            UIUtils.getInstance().register(question_1);
            contentLL.addView(question_1);
        }

        private AnswerListener answerListener;

        /**
         * Returns the text of each checked option, not its letter; the list is empty when nothing
         * is checked.
         */
        private List<String> getChoseAnswer() {
            List<String> as = new ArrayList<>();
            for (QuestionItem q : items) {
                if (!TextUtils.isEmpty(q.getChoseIndex())) {
                    as.add(q.getChoseIndex());
                }
            }
            return as;
        }

        /**
         * Only type 1 clears the other options, so type 1 behaves as single choice; for type 2
         * each click toggles just the clicked row.
         */
        public void clearChose() {
            if (bean != null && bean.getTypes() == 1)
                for (QuestionItem q : items) {
                    q.chose(false);
                }
        }

        /**
         * After removeAllViews in the controller only the header remains, so the view is added
         * back; right after construction it is already present and is not added twice. Options are
         * rebuilt from the bean and pre-checked from its saved chose list.
         */
        public void addQuestion(WJDCQuestionBean question) {
            if (contentLL.getChildCount() <= 1) {
                contentLL.addView(question_1);
            }
            this.bean = question;
            this.title.setText(question.getId() + "." + question.getTitle());
            this.content.removeAllViews();
            items.clear();
            for (int i = 0; i < question.getAnswers().size(); i++) {
                QuestionItem item = new QuestionItem(context, i, question.getChose(), this, content, question.getAnswers().get(i), onClickListener);

                items.add(item);
            }
        }

        /**
         * Reports the current choice to answerListener, only for type 1 questions.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null && bean.getTypes() == 1 && answerListener != null) {
                    answerListener.onChoise(getChoseAnswer());
                }
            }
        };


        /**
         * One option row: a lettered label and a check image whose visibility is the selection
         * state.
         */
        public static class QuestionItem {
            private int index;
            private String message;

            private final TextView wjdc_question_text;
            private final ImageView wjdc_checkimg;

            ChoiseQuestion parent;
            private List<String> chose;
            private View.OnClickListener onClickListener;

            /**
             * Saved answers are matched by option text, so a saved choice is restored only while
             * the option text is the same.
             */
            public QuestionItem(Context context, int index, List<String> chose, ChoiseQuestion choiseQuestion, LinearLayout content, String message, View.OnClickListener onClickListener) {
                this.parent = choiseQuestion;
                this.index = index;
                this.message = message;
                View question_1item = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_wjdc_item_question1_item"), null);
                wjdc_question_text = question_1item.findViewById(MResource.getIdByName(context, "id", "wjdc_question_text"));
                wjdc_checkimg = question_1item.findViewById(MResource.getIdByName(context, "id", "wjdc_checkimg"));
                // Letters come from positions by index, A for 0; past the 26th option the label
                // has no letter, e.g. ".text". Field initializers run before the constructor body,
                // so positions is ready here.
                wjdc_question_text.setText((index < positions.length ? positions[index] : "") + "." + message);

                UIUtils.getInstance().register(question_1item);
                content.addView(question_1item);

                if (chose != null && chose.contains(message)) {
                    wjdc_checkimg.setVisibility(View.VISIBLE);
                }

                // With type 1 and B checked, tapping A hides B and then checks A. Tapping an
                // already checked type 1 option clears it and then checks it again, so it stays
                // selected.
                question_1item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        parent.clearChose();
                        chose(true);
                    }
                });
            }

            public String getChoseIndex() {
                if (wjdc_checkimg.getVisibility() == View.VISIBLE) {
                    return message;
                } else {
                    return "";
                }
            }

            public void chose(boolean show) {
                // A visible check always turns off, and a hidden one turns on only when show is
                // true; chose(false) therefore hides every row.
                show = wjdc_checkimg.getVisibility() == View.VISIBLE ? false : show;
                wjdc_checkimg.setVisibility(show ? View.VISIBLE : View.GONE);
            }


            String[] positions = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

        }
    }

    /**
     * Free-text widget. The two-argument constructor uses the paged layout; the three-argument one
     * takes a layout name and is used for the step 3 list.
     */
    public static class AnswerQuestion {

        private Context context;
        private LinearLayout contentLL;

        private final View question_2;
        private final TextView title;
        private final EditText editText;

        WJDCQuestionBean bean;

        /**
         * Returns a one-element list with the typed text, or an empty list when the field is
         * empty.
         */
        public List<String> getAnswer() {
            List<String> as = new ArrayList<>();
            if (!TextUtils.isEmpty(editText.getText().toString()))
                as.add(editText.getText().toString());
            return as;
        }

        /**
         * Empty for the paged widget; addQuestion uses this to choose between re-adding the view
         * with a numbered title and the step 3 "title:" style.
         */
        private String layout = "";

        public AnswerQuestion(Context c, LinearLayout l) {
            this.contentLL = l;
            this.context = c;
            question_2 = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_wjdc_item_question2"), null);
            title = question_2.findViewById(MResource.getIdByName(context, "id", "wjdc_item_title"));
            editText = question_2.findViewById(MResource.getIdByName(context, "id", "widc_item_edittext"));
            UIUtils.getInstance().register(question_2);
            contentLL.addView(question_2);
        }

        public AnswerQuestion(Context c, LinearLayout l, String layout) {
            this.contentLL = l;
            this.context = c;
            this.layout = layout;
            question_2 = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", layout), null);
            title = question_2.findViewById(MResource.getIdByName(context, "id", "wjdc_item_title"));
            editText = question_2.findViewById(MResource.getIdByName(context, "id", "widc_item_edittext"));
            UIUtils.getInstance().register(question_2);
            contentLL.addView(question_2);
        }


        /**
         * Rebinding resets the field to blank and then restores the first saved answer, so text
         * typed on another page is not carried over.
         */
        public void addQuestion(WJDCQuestionBean question) {
            this.bean = question;
            if (TextUtils.isEmpty(this.layout)) {
                if (contentLL.getChildCount() <= 1) {
                    contentLL.addView(question_2);
                }
                this.title.setText(question.getId() + "." + question.getTitle());
            } else {
                this.title.setText(question.getTitle() + ":");
            }
            this.editText.setText("");
            if (question.getChose() != null && question.getChose().size() > 0) {
                this.editText.setText(question.getChose().get(0));
            }
        }
    }

    private void get(SeventhDayGiftBean.MenuInfoBean.ListBean listBean) {
    }

    /**
     * Callback for a single-choice selection, carrying the checked option texts.
     */
    public interface AnswerListener {
        public void onChoise(List<String> chose);
    }

    @Override
    protected void refreshTab(int index) {
        super.refreshTab(index);
    }
}

package com.caldavel.gmsupersdk.bean.ne;

import java.util.ArrayList;
import java.util.List;

/** A questionnaire question: types 1 single choice, 2 multiple choice, 3 and 4 text. */
public class WJDCQuestionBean {
    private int id;
    private String title;
    private int types;
    private List<String> answers;
    private List<String> chose;

    /** Readies a question just read from the server for answering: its choice starts empty. */
    public void refresh() {
        chose = new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTypes() {
        return types;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public List<String> getChose() {
        return chose;
    }

    public void setChose(List<String> chose) {
        this.chose = chose;
    }
}

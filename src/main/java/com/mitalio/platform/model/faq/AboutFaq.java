/*
 * Holds one question and its answer, which Gson reads from the JSON keys question and answer;
 * callers only get getters, so neither can be changed after construction.
 */
package com.mitalio.platform.model.faq;

import com.google.gson.annotations.SerializedName;

/**
 * One question with its answer.
 */
public class AboutFaq {

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public AboutFaq(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}

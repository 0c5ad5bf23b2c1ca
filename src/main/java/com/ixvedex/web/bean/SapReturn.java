/*
 * Wraps a list of SapResult entries under the property result, and its toString shows that list.
 */
package com.ixvedex.web.bean;

import java.util.List;

public class SapReturn {

        private List<SapResult> result;

    public List<SapResult> getResult() {
        return result;
    }

    public void setResult(List<SapResult> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "SapReturn{" +
                "result=" + result +
                '}';
    }
}

package cn.priromex.module.base;

/**
 * The answer of the AR red-packet code request: state 1 is success, and then data carries the lottery code.
 */
public class Ar {

    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String lotteycode;

        public String getLotteycode() {
            return lotteycode;
        }
    }
}

package com.dallevex.wolf.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResponseTest {

    /** Shaped as a wolf_ui answer: result, msg and data. */
    public static class RoomAnswer {
        private final int result;

        RoomAnswer(int result) {
            this.result = result;
        }

        public int getResult() {
            return result;
        }

        public String getMsg() {
            return result == 0 ? "" : "room not found";
        }

        public String getData() {
            return result == 0 ? "room 1001" : null;
        }
    }

    /** Shaped as CommonResponse: no data. */
    public static class CommonAnswer {
        public int getResult() {
            return 0;
        }

        public String getMsg() {
            return "ok";
        }
    }

    @Test
    public void serverAnswerWithResultZeroIsSuccessWithItsData() {
        Response<String> response = new Response<>(new RoomAnswer(0));
        assertTrue(response.isSuccess());
        assertEquals("room 1001", response.getData());
    }

    @Test
    public void serverAnswerWithErrorKeepsCodeAndMessage() {
        Response<String> response = new Response<>(new RoomAnswer(404));
        assertFalse(response.isSuccess());
        assertEquals(404, response.getCode());
        assertEquals("room not found", response.getMessage());
    }

    @Test
    public void answerWithoutDataLeavesDataEmpty() {
        Response<String> response = new Response<>(new CommonAnswer());
        assertTrue(response.isSuccess());
        assertNull(response.getData());
    }
}

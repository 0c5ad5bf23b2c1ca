package com.ixvedex.web.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JsonDateSerializer extends JsonSerializer<Date> {

    /**
     * The pattern has no zero padding: 9:05 on the 3rd day of the 7th month is written as year/7/3
     * 9:05. Each thread has its own formatter, since one serializer instance serves them all.
     */
    private ThreadLocal<SimpleDateFormat> sdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy/M/d H:mm"));

    @Override
    public void serialize(Date date, JsonGenerator jsonGenerator,
                          SerializerProvider serializerProvider) throws IOException {
        String value = sdf.get().format(date);
        jsonGenerator.writeString(value);
    }
}

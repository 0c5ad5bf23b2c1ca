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
     * 9:05. One formatter is shared by all calls on this serializer instance.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d H:mm");

    @Override
    public void serialize(Date date, JsonGenerator jsonGenerator,
                          SerializerProvider serializerProvider) throws IOException {
        String value = sdf.format(date);
        jsonGenerator.writeString(value);
    }
}

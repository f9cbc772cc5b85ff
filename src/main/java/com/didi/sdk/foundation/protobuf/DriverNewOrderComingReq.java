package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Push: a new order oid is broadcast to the driver, with the data its card and serving page show. */
public final class DriverNewOrderComingReq extends Message {
    public static final String DEFAULT_OID = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer order_type;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer t_wait;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String t_wait_desc;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String play_txt;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String confirm_play_txt;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String from_name;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String to_name;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String distance_desc;
    @ProtoField(tag = 10, type = Message.Datatype.DOUBLE)
    public final Double to_lat;
    @ProtoField(tag = 11, type = Message.Datatype.DOUBLE)
    public final Double to_lng;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String passenger_name;

    private DriverNewOrderComingReq(Builder builder) {
        this.oid = builder.oid;
        this.order_type = builder.order_type;
        this.t_wait = builder.t_wait;
        this.t_wait_desc = builder.t_wait_desc;
        this.play_txt = builder.play_txt;
        this.confirm_play_txt = builder.confirm_play_txt;
        this.from_name = builder.from_name;
        this.to_name = builder.to_name;
        this.distance_desc = builder.distance_desc;
        this.to_lat = builder.to_lat;
        this.to_lng = builder.to_lng;
        this.passenger_name = builder.passenger_name;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public String oid;
        public Integer order_type;
        public Integer t_wait;
        public String t_wait_desc;
        public String play_txt;
        public String confirm_play_txt;
        public String from_name;
        public String to_name;
        public String distance_desc;
        public Double to_lat;
        public Double to_lng;
        public String passenger_name;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder order_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }

        public Builder t_wait(Integer t_wait) {
            this.t_wait = t_wait;
            return this;
        }

        public Builder t_wait_desc(String t_wait_desc) {
            this.t_wait_desc = t_wait_desc;
            return this;
        }

        public Builder play_txt(String play_txt) {
            this.play_txt = play_txt;
            return this;
        }

        public Builder confirm_play_txt(String confirm_play_txt) {
            this.confirm_play_txt = confirm_play_txt;
            return this;
        }

        public Builder from_name(String from_name) {
            this.from_name = from_name;
            return this;
        }

        public Builder to_name(String to_name) {
            this.to_name = to_name;
            return this;
        }

        public Builder distance_desc(String distance_desc) {
            this.distance_desc = distance_desc;
            return this;
        }

        public Builder to_lat(Double to_lat) {
            this.to_lat = to_lat;
            return this;
        }

        public Builder to_lng(Double to_lng) {
            this.to_lng = to_lng;
            return this;
        }

        public Builder passenger_name(String passenger_name) {
            this.passenger_name = passenger_name;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}

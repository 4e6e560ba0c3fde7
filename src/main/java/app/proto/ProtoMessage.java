package app.proto;

public final class ProtoMessage extends BaseMessage<ProtoMessage, ProtoMessageBuilder> implements MessageView {
  /**
   * Set once in the static block below, then returned both by getDefaultInstance and by method id
   * 6.
   */
  private static final ProtoMessage DEFAULT_INSTANCE;
  
  private int bitField0_;
  
  private int firstValue_;
  
  private int secondValue_;
  
  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // method ids start at 1
    switch (method - 1) {
      // Because ids are shifted down by one, id 2, ids below 1 and ids above 6 reach here and
      // yield null.
      default:
        return null;
      case 5:
        return DEFAULT_INSTANCE;
      case 4:
        return new ProtoMessageBuilder();
      case 3:
        return new ProtoMessage();
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
      // Method id 1 answers with the byte value 1.
      case 0:
        return Byte.valueOf((byte)1);
    } 
  }
  
  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  static {
    ProtoMessage protoMessage = new ProtoMessage();
    DEFAULT_INSTANCE = protoMessage;
    // The field is assigned before registration, so it is already set when BaseMessage receives
    // the instance.
    BaseMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
  }
}

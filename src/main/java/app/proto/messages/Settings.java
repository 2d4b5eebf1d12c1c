/*
 * Defines an optional-field message with seventy-one nested sub-message fields and one extra value
 * held under field number 1000, with presence tracked bit by bit in three int masks. A Builder
 * collects values through setX and mergeX calls, or by parsing tagged input, and buildPartial then
 * copies every reference and mask into a new Settings through its private fields and static
 * setters. writeTo and getSerializedSize test the same bits in the same order and handle each
 * present field under its field number; the size is cached after the first computation.
 * mergeFrom(Settings), newBuilder(prototype) and toBuilder turn a message back into a builder,
 * carrying over only fields whose bit is set.
 */
package app.proto.messages;

import g.b.f.a.b.c_2;
import g.b.f.a.b.d_2;
import g.b.f.a.b.e_2;
import g.b.f.a.b.f_2;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

/**
 * Each sub-message sits in its own private field, and its presence is one bit in bitField0,
 * bitField1 or bitField2. A getter returns whatever reference is stored, so the matching hasX
 * result, not a null check, tells whether a field was set. The field numbers in use skip 17,
 * 21–22, 24–30, 44, 49–53, 62, 70–79, 93–129 and 134, and everything from 137 to 999. Those
 * numbers are never written, and no parser case matches them, so input that carries them goes to
 * the parser's default branch.
 */
public final class Settings extends f_2 {
   /**
    * Shared empty instance. The no-arg constructor leaves all three masks at zero, and the static
    * block below then fills in default sub-messages. Builder.mergeFrom(Settings) compares its
    * argument against this object by reference and returns at once, so merging this instance
    * changes nothing.
    */
   public static final Settings defaultInstance = new Settings();
   /**
    * Presence bits for field numbers 1 to 42, identity through account. Bit 0 is identity, and bit
    * 31 (the value -2147483648, Integer.MIN_VALUE) is account. Bit position and field number rise
    * together, so testing the bits in order, as writeTo does, emits fields in ascending field
    * number.
    */
   private int bitField0;
   /**
    * Presence bits for field numbers 43 to 91. Bit 0 is profile (43), bit 15 is permissions (65)
    * and bit 31 is numberFormat (91); every one of the 32 bits is assigned to a field.
    */
   private int bitField1;
   /**
    * Bits 0 to 6 mark defaults, appSettings, devices, notes, bookmarks, searchHistory and tokens
    * (field numbers 92, 130–133, 135 and 136). Bit 7, value 128, marks unknownFields, which goes
    * out as field 1000. Bits 8 and above are not read anywhere in this class.
    */
   private int bitField2;
   private Record4 identity;
   private Contact contact;
   private TimedRecord address;
   private Preferences preferences;
   private Display display;
   private Timestamp2 network;
   private Storage storage;
   private Audio audio;
   private LongValueMessage video;
   private Record3 notification;
   private Privacy privacy;
   private BlobsMessage location;
   private MetricBatch security;
   private ItemList battery;
   private RecordMessage sensor;
   private Sample4 camera;
   private LongListMessage3 timer;
   private IdList alarm;
   private Tagged bluetooth;
   private Wifi wifi;
   private TimestampRange cellular;
   private LongPairMessage hardware;
   private Interval accessibility;
   private Range language;
   private MetricSample input;
   private IntLongMessage output;
   private Counter power;
   private Tick theme;
   private Update update;
   private TrackPoint backup;
   private SingleValue sync;
   private PlainLong account;
   private Timestamp profile;
   private LongListMessage history;
   private Pulse favorites;
   private Stats2 shortcuts;
   private Sample2 keyboard;
   private Gestures gestures;
   private LongPairMessage2 diagnostics;
   private Sample5 dataUsage;
   private SyncMessage printing;
   private Calendar2 calendar;
   private Contacts contacts;
   private Usage reminders;
   private SignedLong media;
   private NestedMessage tracking;
   private Stamp sharing;
   private Sample permissions;
   private Stats subtitles;
   private MetricSample2 equalizer;
   private Batch2 volume;
   private LongValueMessage3 ringtone;
   private Samples vibration;
   private LongListMessage5 wallpaper;
   private TimedValue fonts;
   private Counter2 dateTime;
   private Tally timeZone;
   private Region region;
   private SampleRecord locale;
   private LongIntMessage inputMethod;
   private Reading2 magnification;
   private LongListMessage4 hapticFeedback;
   private PackedLongListMessage screenReader;
   private LongListMessage2 numberFormat;
   private ValueSeries defaults;
   private AppSettings appSettings;
   private ValueList devices;
   private TimestampSeries notes;
   private OptionalLongList bookmarks;
   private TimestampList searchHistory;
   private LongList tokens;
   /**
    * Held as field number 1000 with presence bit 128 of bitField2. The parser fills it from tag
    * 8002. writeTo and getSerializedSize handle it with output.B and d_2.d, instead of the H and j
    * calls used for every other field, and Builder.mergeFrom(Settings) replaces it rather than
    * merging it.
    */
   private g.b.f.a.b.b unknownFields;
   /**
    * Cache for isInitialized: -1 means not yet computed and 1 means true. Only the constructors
    * and isInitialized write it, and no code in this class ever stores 0.
    */
   private int memoizedIsInitialized;
   /**
    * Cache for getSerializedSize, with -1 meaning not yet computed. The constructors and that
    * method are the only writers. Values stored later through the static setters therefore do not
    * change a total that has already been cached.
    */
   private int memoizedSerializedSize;

   static {
      // Java runs static initializers in textual order, so defaultInstance already exists when
      // this block runs. Filling in each nested type's default makes getX() on the default
      // instance return that default rather than null, while every hasX() stays false. The Builder
      // constructor calls the same accessors, so an unset field reads the same way on a built
      // message.
      defaultInstance.identity = Record4.getDefaultInstance();
      defaultInstance.contact = Contact.getDefaultInstance();
      defaultInstance.address = TimedRecord.getDefaultInstance();
      defaultInstance.preferences = Preferences.getDefaultInstance();
      defaultInstance.display = Display.getDefaultInstance();
      defaultInstance.network = Timestamp2.getDefaultInstance();
      defaultInstance.storage = Storage.getDefaultInstance();
      defaultInstance.audio = Audio.getDefaultInstance();
      defaultInstance.video = LongValueMessage.getDefaultInstance();
      defaultInstance.notification = Record3.getDefaultInstance();
      defaultInstance.privacy = Privacy.getDefaultInstance();
      defaultInstance.location = BlobsMessage.getDefaultInstance();
      defaultInstance.security = MetricBatch.getDefaultInstance();
      // ItemList, Sample5 and Sample expose their default through defaultInstance() rather than
      // getDefaultInstance(). The Builder constructor and the merge guards for battery, dataUsage
      // and permissions call that same accessor.
      defaultInstance.battery = ItemList.defaultInstance();
      defaultInstance.sensor = RecordMessage.getDefaultInstance();
      defaultInstance.camera = Sample4.getDefaultInstance();
      defaultInstance.timer = LongListMessage3.getDefaultInstance();
      defaultInstance.alarm = IdList.getDefaultInstance();
      defaultInstance.bluetooth = Tagged.getDefaultInstance();
      defaultInstance.wifi = Wifi.getDefaultInstance();
      defaultInstance.cellular = TimestampRange.getDefaultInstance();
      defaultInstance.hardware = LongPairMessage.getDefaultInstance();
      defaultInstance.accessibility = Interval.getDefaultInstance();
      defaultInstance.language = Range.getDefaultInstance();
      defaultInstance.input = MetricSample.getDefaultInstance();
      defaultInstance.output = IntLongMessage.getDefaultInstance();
      defaultInstance.power = Counter.getDefaultInstance();
      defaultInstance.theme = Tick.getDefaultInstance();
      defaultInstance.update = Update.getDefaultInstance();
      defaultInstance.backup = TrackPoint.getDefaultInstance();
      defaultInstance.sync = SingleValue.getDefaultInstance();
      defaultInstance.account = PlainLong.getDefaultInstance();
      defaultInstance.profile = Timestamp.getDefaultInstance();
      defaultInstance.history = LongListMessage.getDefaultInstance();
      defaultInstance.favorites = Pulse.getDefaultInstance();
      defaultInstance.shortcuts = Stats2.getDefaultInstance();
      defaultInstance.keyboard = Sample2.getDefaultInstance();
      defaultInstance.gestures = Gestures.getDefaultInstance();
      defaultInstance.diagnostics = LongPairMessage2.getDefaultInstance();
      defaultInstance.dataUsage = Sample5.defaultInstance();
      defaultInstance.printing = SyncMessage.getDefaultInstance();
      defaultInstance.calendar = Calendar2.getDefaultInstance();
      defaultInstance.contacts = Contacts.getDefaultInstance();
      defaultInstance.reminders = Usage.getDefaultInstance();
      defaultInstance.media = SignedLong.getDefaultInstance();
      defaultInstance.tracking = NestedMessage.getDefaultInstance();
      defaultInstance.sharing = Stamp.getDefaultInstance();
      defaultInstance.permissions = Sample.defaultInstance();
      defaultInstance.subtitles = Stats.getDefaultInstance();
      defaultInstance.equalizer = MetricSample2.getDefaultInstance();
      defaultInstance.volume = Batch2.getDefaultInstance();
      defaultInstance.ringtone = LongValueMessage3.getDefaultInstance();
      defaultInstance.vibration = Samples.getDefaultInstance();
      defaultInstance.wallpaper = LongListMessage5.getDefaultInstance();
      defaultInstance.fonts = TimedValue.getDefaultInstance();
      defaultInstance.dateTime = Counter2.getDefaultInstance();
      defaultInstance.timeZone = Tally.getDefaultInstance();
      defaultInstance.region = Region.getDefaultInstance();
      defaultInstance.locale = SampleRecord.getDefaultInstance();
      defaultInstance.inputMethod = LongIntMessage.getDefaultInstance();
      defaultInstance.magnification = Reading2.getDefaultInstance();
      defaultInstance.hapticFeedback = LongListMessage4.getDefaultInstance();
      defaultInstance.screenReader = PackedLongListMessage.getDefaultInstance();
      defaultInstance.numberFormat = LongListMessage2.getDefaultInstance();
      defaultInstance.defaults = ValueSeries.getDefaultInstance();
      defaultInstance.appSettings = AppSettings.getDefaultInstance();
      defaultInstance.devices = ValueList.getDefaultInstance();
      defaultInstance.notes = TimestampSeries.getDefaultInstance();
      defaultInstance.bookmarks = OptionalLongList.getDefaultInstance();
      defaultInstance.searchHistory = TimestampList.getDefaultInstance();
      defaultInstance.tokens = LongList.getDefaultInstance();
      // Uses the same g.b.f.a.b.b.c value the Builder constructor starts from. Bit 128 stays
      // clear, so neither writeTo nor getSerializedSize looks at this value on the default
      // instance.
      defaultInstance.unknownFields = g.b.f.a.b.b.c;
   }

   /**
    * Returns an empty builder. Nothing from this message is carried over, unlike toBuilder.
    */
   @Override
   public g.b.f.a.b.i_2.a newBuilderForType() {
      return Builder.create();
   }

   public static Builder newBuilder() {
      return Builder.create();
   }

   /**
    * Starts from an empty builder and merges the prototype, so only fields whose has-bit is set in
    * the prototype are copied. A null prototype passes the default-instance comparison inside
    * mergeFrom and then throws NullPointerException at the first hasX call.
    */
   public static Builder newBuilder(Settings prototype) {
      return Builder.create().mergeFrom(prototype);
   }

   /**
    * Goes through newBuilder(this). Every mergeX into an empty builder takes the replace branch,
    * so building the result unchanged yields the same masks and, for set fields, the same
    * sub-message references. Calling this on the default instance yields an empty builder.
    */
   @Override
   public g.b.f.a.b.i_2.a toBuilder() {
      return newBuilder(this);
   }

   /**
    * Returns the stored reference without checking bit 22. A message built by the Builder, or the
    * default instance, holds Interval's default when the field is unset. A Settings made with the
    * public no-arg constructor and never filled holds null here.
    */
   public Interval getAccessibility() {
      return this.accessibility;
   }

   /**
    * Tests bit 22 (4194304) of bitField0. The field travels as number 33, which the parser
    * receives as tag 266.
    */
   public boolean hasAccessibility() {
      return (this.bitField0 & 4194304) == 4194304;
   }

   public Range getLanguage() {
      return this.language;
   }

   /**
    * Bit 23 (8388608) of bitField0, paired with field number 34 and parser tag 274.
    */
   public boolean hasLanguage() {
      return (this.bitField0 & 8388608) == 8388608;
   }

   public MetricSample getInput() {
      return this.input;
   }

   /**
    * Bit 24 (16777216) of bitField0, paired with field number 35 and parser tag 282.
    */
   public boolean hasInput() {
      return (this.bitField0 & 16777216) == 16777216;
   }

   public IntLongMessage getOutput() {
      return this.output;
   }

   /**
    * Bit 25 (33554432) of bitField0, paired with field number 36 and parser tag 290.
    */
   public boolean hasOutput() {
      return (this.bitField0 & 33554432) == 33554432;
   }

   public Counter getPower() {
      return this.power;
   }

   /**
    * Bit 26 (67108864) of bitField0, paired with field number 37 and parser tag 298.
    */
   public boolean hasPower() {
      return (this.bitField0 & 67108864) == 67108864;
   }

   public Tick getTheme() {
      return this.theme;
   }

   /**
    * Bit 27 (134217728) of bitField0, paired with field number 38 and parser tag 306.
    */
   public boolean hasTheme() {
      return (this.bitField0 & 134217728) == 134217728;
   }

   public Update getUpdate() {
      return this.update;
   }

   /**
    * Bit 28 (268435456) of bitField0, paired with field number 39 and parser tag 314.
    */
   public boolean hasUpdate() {
      return (this.bitField0 & 268435456) == 268435456;
   }

   public TrackPoint getBackup() {
      return this.backup;
   }

   /**
    * Bit 29 (536870912) of bitField0, paired with field number 40 and parser tag 322.
    */
   public boolean hasBackup() {
      return (this.bitField0 & 536870912) == 536870912;
   }

   public SingleValue getSync() {
      return this.sync;
   }

   /**
    * Bit 30 (1073741824) of bitField0, paired with field number 41 and parser tag 330.
    */
   public boolean hasSync() {
      return (this.bitField0 & 1073741824) == 1073741824;
   }

   public PlainLong getAccount() {
      return this.account;
   }

   /**
    * Bit 31 is the sign bit, so the mask is the negative literal -2147483648. When the bit is set,
    * the AND yields that same negative value, so the equality test still works. This is field
    * number 42 and parser tag 338, the last bit of bitField0.
    */
   public boolean hasAccount() {
      return (this.bitField0 & -2147483648) == -2147483648;
   }

   public Timestamp getProfile() {
      return this.profile;
   }

   /**
    * First bit of bitField1: bit 0 is field number 43, parser tag 346. Field 44 is not used, so
    * history follows as 45.
    */
   public boolean hasProfile() {
      return (this.bitField1 & 1) == 1;
   }

   public LongListMessage getHistory() {
      return this.history;
   }

   /**
    * Bit 1 (2) of bitField1, paired with field number 45 and parser tag 362.
    */
   public boolean hasHistory() {
      return (this.bitField1 & 2) == 2;
   }

   public Pulse getFavorites() {
      return this.favorites;
   }

   /**
    * Bit 2 (4) of bitField1, paired with field number 46 and parser tag 370.
    */
   public boolean hasFavorites() {
      return (this.bitField1 & 4) == 4;
   }

   public Stats2 getShortcuts() {
      return this.shortcuts;
   }

   /**
    * Bit 3 (8) of bitField1, paired with field number 47 and parser tag 378.
    */
   public boolean hasShortcuts() {
      return (this.bitField1 & 8) == 8;
   }

   public Sample2 getKeyboard() {
      return this.keyboard;
   }

   /**
    * Bit 4 (16) of bitField1, paired with field number 48 and parser tag 386. Numbers 49 to 53 are
    * not used.
    */
   public boolean hasKeyboard() {
      return (this.bitField1 & 16) == 16;
   }

   public Gestures getGestures() {
      return this.gestures;
   }

   /**
    * Bit 5 (32) of bitField1, paired with field number 54 and parser tag 434.
    */
   public boolean hasGestures() {
      return (this.bitField1 & 32) == 32;
   }

   public LongPairMessage2 getDiagnostics() {
      return this.diagnostics;
   }

   /**
    * Bit 6 (64) of bitField1, paired with field number 55 and parser tag 442.
    */
   public boolean hasDiagnostics() {
      return (this.bitField1 & 64) == 64;
   }

   public Sample5 getDataUsage() {
      return this.dataUsage;
   }

   /**
    * Bit 7 (128) of bitField1, paired with field number 56 and parser tag 450.
    */
   public boolean hasDataUsage() {
      return (this.bitField1 & 128) == 128;
   }

   public SyncMessage getPrinting() {
      return this.printing;
   }

   /**
    * Bit 8 (256) of bitField1, paired with field number 57 and parser tag 458.
    */
   public boolean hasPrinting() {
      return (this.bitField1 & 256) == 256;
   }

   public Calendar2 getCalendar() {
      return this.calendar;
   }

   /**
    * Bit 9 (512) of bitField1, paired with field number 58 and parser tag 466.
    */
   public boolean hasCalendar() {
      return (this.bitField1 & 512) == 512;
   }

   public Contacts getContacts() {
      return this.contacts;
   }

   /**
    * Bit 10 (1024) of bitField1, paired with field number 59 and parser tag 474.
    */
   public boolean hasContacts() {
      return (this.bitField1 & 1024) == 1024;
   }

   public Usage getReminders() {
      return this.reminders;
   }

   /**
    * Bit 11 (2048) of bitField1, paired with field number 60 and parser tag 482. The parser sets
    * this bit inline with an OR rather than through a Builder setter.
    */
   public boolean hasReminders() {
      return (this.bitField1 & 2048) == 2048;
   }

   public SignedLong getMedia() {
      return this.media;
   }

   /**
    * Bit 12 (4096) of bitField1, paired with field number 61 and parser tag 490.
    */
   public boolean hasMedia() {
      return (this.bitField1 & 4096) == 4096;
   }

   public NestedMessage getTracking() {
      return this.tracking;
   }

   /**
    * Bit 13 (8192) of bitField1, paired with field number 63 and parser tag 506. Field 62 is not
    * used.
    */
   public boolean hasTracking() {
      return (this.bitField1 & 8192) == 8192;
   }

   public Stamp getSharing() {
      return this.sharing;
   }

   /**
    * Bit 14 (16384) of bitField1, paired with field number 64 and parser tag 514.
    */
   public boolean hasSharing() {
      return (this.bitField1 & 16384) == 16384;
   }

   public Sample getPermissions() {
      return this.permissions;
   }

   /**
    * The char literal widens to the int 32768, bit 15, which is the step between 16384 and 65536
    * in this sequence. The same literal marks camera in bitField0. Here it pairs with field number
    * 65 and parser tag 522.
    */
   public boolean hasPermissions() {
      return (this.bitField1 & '耀') == '耀';
   }

   public Stats getSubtitles() {
      return this.subtitles;
   }

   /**
    * Bit 16 (65536) of bitField1, paired with field number 66 and parser tag 530.
    */
   public boolean hasSubtitles() {
      return (this.bitField1 & 65536) == 65536;
   }

   public MetricSample2 getEqualizer() {
      return this.equalizer;
   }

   /**
    * Bit 17 (131072) of bitField1, paired with field number 67 and parser tag 538.
    */
   public boolean hasEqualizer() {
      return (this.bitField1 & 131072) == 131072;
   }

   public Batch2 getVolume() {
      return this.volume;
   }

   /**
    * Bit 18 (262144) of bitField1, paired with field number 68 and parser tag 546.
    */
   public boolean hasVolume() {
      return (this.bitField1 & 262144) == 262144;
   }

   public LongValueMessage3 getRingtone() {
      return this.ringtone;
   }

   /**
    * Bit 19 (524288) of bitField1, paired with field number 69 and parser tag 554. Numbers 70 to
    * 79 follow unused.
    */
   public boolean hasRingtone() {
      return (this.bitField1 & 524288) == 524288;
   }

   public Samples getVibration() {
      return this.vibration;
   }

   /**
    * Bit 20 (1048576) of bitField1, paired with field number 80 and parser tag 642.
    */
   public boolean hasVibration() {
      return (this.bitField1 & 1048576) == 1048576;
   }

   public LongListMessage5 getWallpaper() {
      return this.wallpaper;
   }

   /**
    * Bit 21 (2097152) of bitField1, paired with field number 81 and parser tag 650.
    */
   public boolean hasWallpaper() {
      return (this.bitField1 & 2097152) == 2097152;
   }

   public TimedValue getFonts() {
      return this.fonts;
   }

   /**
    * Bit 22 (4194304) of bitField1, paired with field number 82 and parser tag 658.
    */
   public boolean hasFonts() {
      return (this.bitField1 & 4194304) == 4194304;
   }

   public Counter2 getDateTime() {
      return this.dateTime;
   }

   /**
    * Bit 23 (8388608) of bitField1, paired with field number 83 and parser tag 666.
    */
   public boolean hasDateTime() {
      return (this.bitField1 & 8388608) == 8388608;
   }

   public Tally getTimeZone() {
      return this.timeZone;
   }

   /**
    * Bit 24 (16777216) of bitField1, paired with field number 84 and parser tag 674.
    */
   public boolean hasTimeZone() {
      return (this.bitField1 & 16777216) == 16777216;
   }

   public Region getRegion() {
      return this.region;
   }

   /**
    * Bit 25 (33554432) of bitField1, paired with field number 85 and parser tag 682.
    */
   public boolean hasRegion() {
      return (this.bitField1 & 33554432) == 33554432;
   }

   public SampleRecord getLocale() {
      return this.locale;
   }

   /**
    * Bit 26 (67108864) of bitField1, paired with field number 86 and parser tag 690.
    */
   public boolean hasLocale() {
      return (this.bitField1 & 67108864) == 67108864;
   }

   public LongIntMessage getInputMethod() {
      return this.inputMethod;
   }

   /**
    * Bit 27 (134217728) of bitField1, paired with field number 87 and parser tag 698.
    */
   public boolean hasInputMethod() {
      return (this.bitField1 & 134217728) == 134217728;
   }

   public Reading2 getMagnification() {
      return this.magnification;
   }

   /**
    * Bit 28 (268435456) of bitField1, paired with field number 88 and parser tag 706.
    */
   public boolean hasMagnification() {
      return (this.bitField1 & 268435456) == 268435456;
   }

   public LongListMessage4 getHapticFeedback() {
      return this.hapticFeedback;
   }

   /**
    * Bit 29 (536870912) of bitField1, paired with field number 89 and parser tag 714.
    */
   public boolean hasHapticFeedback() {
      return (this.bitField1 & 536870912) == 536870912;
   }

   public PackedLongListMessage getScreenReader() {
      return this.screenReader;
   }

   /**
    * Bit 30 (1073741824) of bitField1, paired with field number 90 and parser tag 722.
    */
   public boolean hasScreenReader() {
      return (this.bitField1 & 1073741824) == 1073741824;
   }

   public LongListMessage2 getNumberFormat() {
      return this.numberFormat;
   }

   /**
    * Sign bit of bitField1, tested with the negative mask exactly as account is in bitField0. It
    * pairs with field number 91 and parser tag 730.
    */
   public boolean hasNumberFormat() {
      return (this.bitField1 & -2147483648) == -2147483648;
   }

   public ValueSeries getDefaults() {
      return this.defaults;
   }

   /**
    * Bit 0 of bitField2, paired with field number 92 and parser tag 738. The next field number in
    * use is 130.
    */
   public boolean hasDefaults() {
      return (this.bitField2 & 1) == 1;
   }

   public AppSettings getAppSettings() {
      return this.appSettings;
   }

   /**
    * Bit 1 (2) of bitField2, paired with field number 130 and parser tag 1042.
    */
   public boolean hasAppSettings() {
      return (this.bitField2 & 2) == 2;
   }

   public ValueList getDevices() {
      return this.devices;
   }

   /**
    * Bit 2 (4) of bitField2, paired with field number 131 and parser tag 1050.
    */
   public boolean hasDevices() {
      return (this.bitField2 & 4) == 4;
   }

   public TimestampSeries getNotes() {
      return this.notes;
   }

   /**
    * Bit 3 (8) of bitField2, paired with field number 132 and parser tag 1058.
    */
   public boolean hasNotes() {
      return (this.bitField2 & 8) == 8;
   }

   public OptionalLongList getBookmarks() {
      return this.bookmarks;
   }

   /**
    * Bit 4 (16) of bitField2, paired with field number 133 and parser tag 1066. Number 134 is not
    * used.
    */
   public boolean hasBookmarks() {
      return (this.bitField2 & 16) == 16;
   }

   public TimestampList getSearchHistory() {
      return this.searchHistory;
   }

   /**
    * Bit 5 (32) of bitField2, paired with field number 135 and parser tag 1082.
    */
   public boolean hasSearchHistory() {
      return (this.bitField2 & 32) == 32;
   }

   public LongList getTokens() {
      return this.tokens;
   }

   /**
    * Bit 6 (64) of bitField2, paired with field number 136 and parser tag 1090, the last
    * sub-message field.
    */
   public boolean hasTokens() {
      return (this.bitField2 & 64) == 64;
   }

   /**
    * Returns the stored value even when bit 128 is clear. For the default instance and for builds
    * that never set it, this is the g.b.f.a.b.b.c value both initializers use.
    */
   public g.b.f.a.b.b getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Bit 7 (128) of bitField2. It is set only when the builder received a value through
    * setUnknownFields or parser tag 8002.
    */
   public boolean hasUnknownFields() {
      return (this.bitField2 & 128) == 128;
   }

   /**
    * Leaves every sub-message reference null and all masks zero, and sets both caches to -1. The
    * default instance is made this way and then filled by the static block.
    */
   public Settings() {
      this.bitField0 = 0;
      this.bitField1 = 0;
      this.bitField2 = 0;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * The superclass receives the builder. The masks here start at zero and the fields start null,
    * and Builder.buildPartial fills both in afterwards.
    */
   public Settings(Builder builder) {
      super(builder);
      this.bitField0 = 0;
      this.bitField1 = 0;
      this.bitField2 = 0;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Returns the same shared object on every call. Builder.mergeFrom(Settings) relies on this
    * identity to skip merging it.
    */
   public static Settings getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Ignores this instance's contents and returns the shared empty message.
    */
   @Override
   public g.b.f.a.b.i_2 getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * Bit 0 of bitField0, paired with field number 1 and parser tag 10 (1×8+2).
    */
   public boolean hasIdentity() {
      return (this.bitField0 & 1) == 1;
   }

   public Record4 getIdentity() {
      return this.identity;
   }

   /**
    * Bit 1 (2) of bitField0, paired with field number 2 and parser tag 18.
    */
   public boolean hasContact() {
      return (this.bitField0 & 2) == 2;
   }

   public Contact getContact() {
      return this.contact;
   }

   /**
    * Bit 2 (4) of bitField0, paired with field number 3 and parser tag 26.
    */
   public boolean hasAddress() {
      return (this.bitField0 & 4) == 4;
   }

   public TimedRecord getAddress() {
      return this.address;
   }

   /**
    * Bit 3 (8) of bitField0, paired with field number 4 and parser tag 34.
    */
   public boolean hasPreferences() {
      return (this.bitField0 & 8) == 8;
   }

   public Preferences getPreferences() {
      return this.preferences;
   }

   /**
    * Bit 4 (16) of bitField0, paired with field number 5 and parser tag 42.
    */
   public boolean hasDisplay() {
      return (this.bitField0 & 16) == 16;
   }

   public Display getDisplay() {
      return this.display;
   }

   /**
    * Bit 5 (32) of bitField0, paired with field number 6 and parser tag 50.
    */
   public boolean hasNetwork() {
      return (this.bitField0 & 32) == 32;
   }

   public Timestamp2 getNetwork() {
      return this.network;
   }

   /**
    * Bit 6 (64) of bitField0, paired with field number 7 and parser tag 58.
    */
   public boolean hasStorage() {
      return (this.bitField0 & 64) == 64;
   }

   public Storage getStorage() {
      return this.storage;
   }

   /**
    * Bit 7 (128) of bitField0, paired with field number 8 and parser tag 66.
    */
   public boolean hasAudio() {
      return (this.bitField0 & 128) == 128;
   }

   public Audio getAudio() {
      return this.audio;
   }

   /**
    * Bit 8 (256) of bitField0, paired with field number 9 and parser tag 74.
    */
   public boolean hasVideo() {
      return (this.bitField0 & 256) == 256;
   }

   public LongValueMessage getVideo() {
      return this.video;
   }

   /**
    * Bit 9 (512) of bitField0, paired with field number 10 and parser tag 82.
    */
   public boolean hasNotification() {
      return (this.bitField0 & 512) == 512;
   }

   public Record3 getNotification() {
      return this.notification;
   }

   /**
    * Bit 10 (1024) of bitField0, paired with field number 11 and parser tag 90.
    */
   public boolean hasPrivacy() {
      return (this.bitField0 & 1024) == 1024;
   }

   public Privacy getPrivacy() {
      return this.privacy;
   }

   /**
    * Bit 11 (2048) of bitField0, paired with field number 12 and parser tag 98.
    */
   public boolean hasLocation() {
      return (this.bitField0 & 2048) == 2048;
   }

   public BlobsMessage getLocation() {
      return this.location;
   }

   /**
    * Bit 12 (4096) of bitField0, paired with field number 13 and parser tag 106.
    */
   public boolean hasSecurity() {
      return (this.bitField0 & 4096) == 4096;
   }

   public MetricBatch getSecurity() {
      return this.security;
   }

   /**
    * Bit 13 (8192) of bitField0, paired with field number 14 and parser tag 114.
    */
   public boolean hasBattery() {
      return (this.bitField0 & 8192) == 8192;
   }

   public ItemList getBattery() {
      return this.battery;
   }

   /**
    * Bit 14 (16384) of bitField0, paired with field number 15 and parser tag 122.
    */
   public boolean hasSensor() {
      return (this.bitField0 & 16384) == 16384;
   }

   public RecordMessage getSensor() {
      return this.sensor;
   }

   /**
    * The char literal widens to int 32768, bit 15. This is field number 16 and parser tag 130.
    */
   public boolean hasCamera() {
      return (this.bitField0 & '耀') == '耀';
   }

   public Sample4 getCamera() {
      return this.camera;
   }

   /**
    * Bit 16 (65536) of bitField0, paired with field number 18 and parser tag 146. Number 17 is not
    * used.
    */
   public boolean hasTimer() {
      return (this.bitField0 & 65536) == 65536;
   }

   public LongListMessage3 getTimer() {
      return this.timer;
   }

   /**
    * Bit 17 (131072) of bitField0, paired with field number 19 and parser tag 154.
    */
   public boolean hasAlarm() {
      return (this.bitField0 & 131072) == 131072;
   }

   public IdList getAlarm() {
      return this.alarm;
   }

   /**
    * Bit 18 (262144) of bitField0, paired with field number 20 and parser tag 162.
    */
   public boolean hasBluetooth() {
      return (this.bitField0 & 262144) == 262144;
   }

   public Tagged getBluetooth() {
      return this.bluetooth;
   }

   /**
    * Bit 19 (524288) of bitField0, paired with field number 23 and parser tag 186. Numbers 21 and
    * 22 are not used.
    */
   public boolean hasWifi() {
      return (this.bitField0 & 524288) == 524288;
   }

   public Wifi getWifi() {
      return this.wifi;
   }

   /**
    * Bit 20 (1048576) of bitField0, paired with field number 31 and parser tag 250. Numbers 24 to
    * 30 are not used.
    */
   public boolean hasCellular() {
      return (this.bitField0 & 1048576) == 1048576;
   }

   public TimestampRange getCellular() {
      return this.cellular;
   }

   /**
    * Bit 21 (2097152) of bitField0, paired with field number 32 and parser tag 258.
    */
   public boolean hasHardware() {
      return (this.bitField0 & 2097152) == 2097152;
   }

   public LongPairMessage getHardware() {
      return this.hardware;
   }

   /**
    * No field is checked here. The first call turns the -1 sentinel into 1 and returns true, and
    * later calls read the cached 1. Builder.build uses this result to decide between returning and
    * throwing.
    */
   @Override
   public final boolean isInitialized() {
      int isInitialized = this.memoizedIsInitialized;
      if (isInitialized == -1) {
         this.memoizedIsInitialized = 1;
         return true;
      } else {
         return isInitialized == 1;
      }
   }

   /**
    * Emits each present field in ascending field number, testing the same bits in the same order
    * as getSerializedSize. A field whose bit is clear is skipped even if its reference is
    * non-null. For example, bitField0 = 1 | 32768 with bitField2 = 64 writes identity as 1, camera
    * as 16 and tokens as 136, in that order.
    */
   @Override
   public void writeTo(d_2 output) throws IOException {
      // The result is discarded. The call only ensures that memoizedSerializedSize holds this
      // message's total before any field goes out.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.H(1, this.identity);
      }

      if ((this.bitField0 & 2) == 2) {
         output.H(2, this.contact);
      }

      if ((this.bitField0 & 4) == 4) {
         output.H(3, this.address);
      }

      if ((this.bitField0 & 8) == 8) {
         output.H(4, this.preferences);
      }

      if ((this.bitField0 & 16) == 16) {
         output.H(5, this.display);
      }

      if ((this.bitField0 & 32) == 32) {
         output.H(6, this.network);
      }

      if ((this.bitField0 & 64) == 64) {
         output.H(7, this.storage);
      }

      if ((this.bitField0 & 128) == 128) {
         output.H(8, this.audio);
      }

      if ((this.bitField0 & 256) == 256) {
         output.H(9, this.video);
      }

      if ((this.bitField0 & 512) == 512) {
         output.H(10, this.notification);
      }

      if ((this.bitField0 & 1024) == 1024) {
         output.H(11, this.privacy);
      }

      if ((this.bitField0 & 2048) == 2048) {
         output.H(12, this.location);
      }

      if ((this.bitField0 & 4096) == 4096) {
         output.H(13, this.security);
      }

      if ((this.bitField0 & 8192) == 8192) {
         output.H(14, this.battery);
      }

      if ((this.bitField0 & 16384) == 16384) {
         output.H(15, this.sensor);
      }

      // Same widened char mask (32768, bit 15) that hasCamera tests. Field 16 is the last number
      // before the first skipped one.
      if ((this.bitField0 & '耀') == '耀') {
         output.H(16, this.camera);
      }

      // Field 17 is skipped. timer, on bit 16, goes out as field 18.
      if ((this.bitField0 & 65536) == 65536) {
         output.H(18, this.timer);
      }

      if ((this.bitField0 & 131072) == 131072) {
         output.H(19, this.alarm);
      }

      if ((this.bitField0 & 262144) == 262144) {
         output.H(20, this.bluetooth);
      }

      // Numbers 21 and 22 are not used. wifi, on bit 19, is written as field 23.
      if ((this.bitField0 & 524288) == 524288) {
         output.H(23, this.wifi);
      }

      // Numbers 24 to 30 are skipped. cellular, on bit 20, is written as field 31.
      if ((this.bitField0 & 1048576) == 1048576) {
         output.H(31, this.cellular);
      }

      if ((this.bitField0 & 2097152) == 2097152) {
         output.H(32, this.hardware);
      }

      if ((this.bitField0 & 4194304) == 4194304) {
         output.H(33, this.accessibility);
      }

      if ((this.bitField0 & 8388608) == 8388608) {
         output.H(34, this.language);
      }

      if ((this.bitField0 & 16777216) == 16777216) {
         output.H(35, this.input);
      }

      if ((this.bitField0 & 33554432) == 33554432) {
         output.H(36, this.output);
      }

      if ((this.bitField0 & 67108864) == 67108864) {
         output.H(37, this.power);
      }

      if ((this.bitField0 & 134217728) == 134217728) {
         output.H(38, this.theme);
      }

      if ((this.bitField0 & 268435456) == 268435456) {
         output.H(39, this.update);
      }

      if ((this.bitField0 & 536870912) == 536870912) {
         output.H(40, this.backup);
      }

      if ((this.bitField0 & 1073741824) == 1073741824) {
         output.H(41, this.sync);
      }

      // Sign-bit test on bitField0. The AND keeps the negative value, so the comparison holds when
      // account is set.
      if ((this.bitField0 & -2147483648) == -2147483648) {
         output.H(42, this.account);
      }

      // Switches from bitField0 to bitField1. profile is field 43, and 44 is skipped, so history
      // follows as 45.
      if ((this.bitField1 & 1) == 1) {
         output.H(43, this.profile);
      }

      if ((this.bitField1 & 2) == 2) {
         output.H(45, this.history);
      }

      if ((this.bitField1 & 4) == 4) {
         output.H(46, this.favorites);
      }

      if ((this.bitField1 & 8) == 8) {
         output.H(47, this.shortcuts);
      }

      if ((this.bitField1 & 16) == 16) {
         output.H(48, this.keyboard);
      }

      // Numbers 49 to 53 are skipped between keyboard (48) and gestures (54).
      if ((this.bitField1 & 32) == 32) {
         output.H(54, this.gestures);
      }

      if ((this.bitField1 & 64) == 64) {
         output.H(55, this.diagnostics);
      }

      if ((this.bitField1 & 128) == 128) {
         output.H(56, this.dataUsage);
      }

      if ((this.bitField1 & 256) == 256) {
         output.H(57, this.printing);
      }

      if ((this.bitField1 & 512) == 512) {
         output.H(58, this.calendar);
      }

      if ((this.bitField1 & 1024) == 1024) {
         output.H(59, this.contacts);
      }

      if ((this.bitField1 & 2048) == 2048) {
         output.H(60, this.reminders);
      }

      if ((this.bitField1 & 4096) == 4096) {
         output.H(61, this.media);
      }

      // Field 62 is skipped. tracking, bit 13 of bitField1, is 63.
      if ((this.bitField1 & 8192) == 8192) {
         output.H(63, this.tracking);
      }

      if ((this.bitField1 & 16384) == 16384) {
         output.H(64, this.sharing);
      }

      // The same widened char mask as in bitField0, here selecting permissions, field 65.
      if ((this.bitField1 & '耀') == '耀') {
         output.H(65, this.permissions);
      }

      if ((this.bitField1 & 65536) == 65536) {
         output.H(66, this.subtitles);
      }

      if ((this.bitField1 & 131072) == 131072) {
         output.H(67, this.equalizer);
      }

      if ((this.bitField1 & 262144) == 262144) {
         output.H(68, this.volume);
      }

      if ((this.bitField1 & 524288) == 524288) {
         output.H(69, this.ringtone);
      }

      // Numbers 70 to 79 are skipped. vibration, bit 20 of bitField1, is field 80.
      if ((this.bitField1 & 1048576) == 1048576) {
         output.H(80, this.vibration);
      }

      if ((this.bitField1 & 2097152) == 2097152) {
         output.H(81, this.wallpaper);
      }

      if ((this.bitField1 & 4194304) == 4194304) {
         output.H(82, this.fonts);
      }

      if ((this.bitField1 & 8388608) == 8388608) {
         output.H(83, this.dateTime);
      }

      if ((this.bitField1 & 16777216) == 16777216) {
         output.H(84, this.timeZone);
      }

      if ((this.bitField1 & 33554432) == 33554432) {
         output.H(85, this.region);
      }

      if ((this.bitField1 & 67108864) == 67108864) {
         output.H(86, this.locale);
      }

      if ((this.bitField1 & 134217728) == 134217728) {
         output.H(87, this.inputMethod);
      }

      if ((this.bitField1 & 268435456) == 268435456) {
         output.H(88, this.magnification);
      }

      if ((this.bitField1 & 536870912) == 536870912) {
         output.H(89, this.hapticFeedback);
      }

      if ((this.bitField1 & 1073741824) == 1073741824) {
         output.H(90, this.screenReader);
      }

      // Sign bit of bitField1, which selects numberFormat, field 91, the last field covered by the
      // second mask.
      if ((this.bitField1 & -2147483648) == -2147483648) {
         output.H(91, this.numberFormat);
      }

      // bitField2 starts with defaults as field 92. The next number written is 130.
      if ((this.bitField2 & 1) == 1) {
         output.H(92, this.defaults);
      }

      // appSettings goes out as field 130, the first of the three-digit numbers.
      if ((this.bitField2 & 2) == 2) {
         output.H(130, this.appSettings);
      }

      if ((this.bitField2 & 4) == 4) {
         output.H(131, this.devices);
      }

      if ((this.bitField2 & 8) == 8) {
         output.H(132, this.notes);
      }

      if ((this.bitField2 & 16) == 16) {
         output.H(133, this.bookmarks);
      }

      // Number 134 is skipped. searchHistory is 135.
      if ((this.bitField2 & 32) == 32) {
         output.H(135, this.searchHistory);
      }

      if ((this.bitField2 & 64) == 64) {
         output.H(136, this.tokens);
      }

      // unknownFields goes out last, as field 1000, through output.B rather than output.H. It is
      // the only field written that way, and getSerializedSize counts it with d_2.d to match.
      if ((this.bitField2 & 128) == 128) {
         output.B(1000, this.unknownFields);
      }

   }

   /**
    * Returns the cached total when there is one. Otherwise it adds d_2.j's result for each set
    * bit's field number and value, adds d_2.d's result for field 1000 when bit 128 is set, and
    * stores the sum. With all masks zero the loop adds nothing, so 0 is cached and returned.
    */
   @Override
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      // A computed total of 0 is cached as 0, not as -1, so even an empty message is summed only
      // once.
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // Each term pairs a field number with its value exactly as writeTo does. The two lists
         // must change together, or the cached total will disagree with what writeTo emits.
         if ((this.bitField0 & 1) == 1) {
            size += d_2.j(1, this.identity);
         }

         if ((this.bitField0 & 2) == 2) {
            size += d_2.j(2, this.contact);
         }

         if ((this.bitField0 & 4) == 4) {
            size += d_2.j(3, this.address);
         }

         if ((this.bitField0 & 8) == 8) {
            size += d_2.j(4, this.preferences);
         }

         if ((this.bitField0 & 16) == 16) {
            size += d_2.j(5, this.display);
         }

         if ((this.bitField0 & 32) == 32) {
            size += d_2.j(6, this.network);
         }

         if ((this.bitField0 & 64) == 64) {
            size += d_2.j(7, this.storage);
         }

         if ((this.bitField0 & 128) == 128) {
            size += d_2.j(8, this.audio);
         }

         if ((this.bitField0 & 256) == 256) {
            size += d_2.j(9, this.video);
         }

         if ((this.bitField0 & 512) == 512) {
            size += d_2.j(10, this.notification);
         }

         if ((this.bitField0 & 1024) == 1024) {
            size += d_2.j(11, this.privacy);
         }

         if ((this.bitField0 & 2048) == 2048) {
            size += d_2.j(12, this.location);
         }

         if ((this.bitField0 & 4096) == 4096) {
            size += d_2.j(13, this.security);
         }

         if ((this.bitField0 & 8192) == 8192) {
            size += d_2.j(14, this.battery);
         }

         if ((this.bitField0 & 16384) == 16384) {
            size += d_2.j(15, this.sensor);
         }

         // Char mask 32768 again; camera contributes under field number 16.
         if ((this.bitField0 & '耀') == '耀') {
            size += d_2.j(16, this.camera);
         }

         if ((this.bitField0 & 65536) == 65536) {
            size += d_2.j(18, this.timer);
         }

         if ((this.bitField0 & 131072) == 131072) {
            size += d_2.j(19, this.alarm);
         }

         if ((this.bitField0 & 262144) == 262144) {
            size += d_2.j(20, this.bluetooth);
         }

         if ((this.bitField0 & 524288) == 524288) {
            size += d_2.j(23, this.wifi);
         }

         if ((this.bitField0 & 1048576) == 1048576) {
            size += d_2.j(31, this.cellular);
         }

         if ((this.bitField0 & 2097152) == 2097152) {
            size += d_2.j(32, this.hardware);
         }

         if ((this.bitField0 & 4194304) == 4194304) {
            size += d_2.j(33, this.accessibility);
         }

         if ((this.bitField0 & 8388608) == 8388608) {
            size += d_2.j(34, this.language);
         }

         if ((this.bitField0 & 16777216) == 16777216) {
            size += d_2.j(35, this.input);
         }

         if ((this.bitField0 & 33554432) == 33554432) {
            size += d_2.j(36, this.output);
         }

         if ((this.bitField0 & 67108864) == 67108864) {
            size += d_2.j(37, this.power);
         }

         if ((this.bitField0 & 134217728) == 134217728) {
            size += d_2.j(38, this.theme);
         }

         if ((this.bitField0 & 268435456) == 268435456) {
            size += d_2.j(39, this.update);
         }

         if ((this.bitField0 & 536870912) == 536870912) {
            size += d_2.j(40, this.backup);
         }

         if ((this.bitField0 & 1073741824) == 1073741824) {
            size += d_2.j(41, this.sync);
         }

         // Sign-bit test for account, field 42. It is the same negative-mask comparison that
         // writeTo uses.
         if ((this.bitField0 & -2147483648) == -2147483648) {
            size += d_2.j(42, this.account);
         }

         // From here the terms come from bitField1. Field numbers continue at 43 and skip 44.
         if ((this.bitField1 & 1) == 1) {
            size += d_2.j(43, this.profile);
         }

         if ((this.bitField1 & 2) == 2) {
            size += d_2.j(45, this.history);
         }

         if ((this.bitField1 & 4) == 4) {
            size += d_2.j(46, this.favorites);
         }

         if ((this.bitField1 & 8) == 8) {
            size += d_2.j(47, this.shortcuts);
         }

         if ((this.bitField1 & 16) == 16) {
            size += d_2.j(48, this.keyboard);
         }

         if ((this.bitField1 & 32) == 32) {
            size += d_2.j(54, this.gestures);
         }

         if ((this.bitField1 & 64) == 64) {
            size += d_2.j(55, this.diagnostics);
         }

         if ((this.bitField1 & 128) == 128) {
            size += d_2.j(56, this.dataUsage);
         }

         if ((this.bitField1 & 256) == 256) {
            size += d_2.j(57, this.printing);
         }

         if ((this.bitField1 & 512) == 512) {
            size += d_2.j(58, this.calendar);
         }

         if ((this.bitField1 & 1024) == 1024) {
            size += d_2.j(59, this.contacts);
         }

         if ((this.bitField1 & 2048) == 2048) {
            size += d_2.j(60, this.reminders);
         }

         if ((this.bitField1 & 4096) == 4096) {
            size += d_2.j(61, this.media);
         }

         if ((this.bitField1 & 8192) == 8192) {
            size += d_2.j(63, this.tracking);
         }

         if ((this.bitField1 & 16384) == 16384) {
            size += d_2.j(64, this.sharing);
         }

         if ((this.bitField1 & '耀') == '耀') {
            size += d_2.j(65, this.permissions);
         }

         if ((this.bitField1 & 65536) == 65536) {
            size += d_2.j(66, this.subtitles);
         }

         if ((this.bitField1 & 131072) == 131072) {
            size += d_2.j(67, this.equalizer);
         }

         if ((this.bitField1 & 262144) == 262144) {
            size += d_2.j(68, this.volume);
         }

         if ((this.bitField1 & 524288) == 524288) {
            size += d_2.j(69, this.ringtone);
         }

         if ((this.bitField1 & 1048576) == 1048576) {
            size += d_2.j(80, this.vibration);
         }

         if ((this.bitField1 & 2097152) == 2097152) {
            size += d_2.j(81, this.wallpaper);
         }

         if ((this.bitField1 & 4194304) == 4194304) {
            size += d_2.j(82, this.fonts);
         }

         if ((this.bitField1 & 8388608) == 8388608) {
            size += d_2.j(83, this.dateTime);
         }

         if ((this.bitField1 & 16777216) == 16777216) {
            size += d_2.j(84, this.timeZone);
         }

         if ((this.bitField1 & 33554432) == 33554432) {
            size += d_2.j(85, this.region);
         }

         if ((this.bitField1 & 67108864) == 67108864) {
            size += d_2.j(86, this.locale);
         }

         if ((this.bitField1 & 134217728) == 134217728) {
            size += d_2.j(87, this.inputMethod);
         }

         if ((this.bitField1 & 268435456) == 268435456) {
            size += d_2.j(88, this.magnification);
         }

         if ((this.bitField1 & 536870912) == 536870912) {
            size += d_2.j(89, this.hapticFeedback);
         }

         if ((this.bitField1 & 1073741824) == 1073741824) {
            size += d_2.j(90, this.screenReader);
         }

         if ((this.bitField1 & -2147483648) == -2147483648) {
            size += d_2.j(91, this.numberFormat);
         }

         // bitField2 terms start with defaults at 92 and then jump to 130.
         if ((this.bitField2 & 1) == 1) {
            size += d_2.j(92, this.defaults);
         }

         if ((this.bitField2 & 2) == 2) {
            size += d_2.j(130, this.appSettings);
         }

         if ((this.bitField2 & 4) == 4) {
            size += d_2.j(131, this.devices);
         }

         if ((this.bitField2 & 8) == 8) {
            size += d_2.j(132, this.notes);
         }

         if ((this.bitField2 & 16) == 16) {
            size += d_2.j(133, this.bookmarks);
         }

         if ((this.bitField2 & 32) == 32) {
            size += d_2.j(135, this.searchHistory);
         }

         if ((this.bitField2 & 64) == 64) {
            size += d_2.j(136, this.tokens);
         }

         // Field 1000 is sized with d_2.d, which matches the output.B call writeTo uses for it.
         if ((this.bitField2 & 128) == 128) {
            size += d_2.d(1000, this.unknownFields);
         }

         // Stored before returning, so the size call at the start of writeTo, and every later
         // request, reuses this sum.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Java serialization calls writeReplace to substitute the object that is actually serialized.
    * This override only forwards to the superclass and is declared final.
    */
   @Override
   public final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * The byte argument is ignored and the call delegates to the single-argument constructor.
    * buildPartial uses it with (byte)0.
    */
   public Settings(Builder builder, byte ignored) {
      this(builder);
   }

   /**
    * Replaces the whole mask with value, discarding any bits already set, and returns the assigned
    * value. buildPartial calls it once after collecting every bit. Neither cache is touched.
    */
   public static int setBitField0(Settings message, int value) {
      return message.bitField0 = value;
   }

   /**
    * Whole-mask write for bitField1. Like setBitField0, it is called once by buildPartial with the
    * fully assembled mask.
    */
   public static int setBitField1(Settings message, int value) {
      return message.bitField1 = value;
   }

   /**
    * Whole-mask write for bitField2, covering bits 0 to 7 for the seven sub-messages and
    * unknownFields.
    */
   public static int setBitField2(Settings message, int value) {
      return message.bitField2 = value;
   }

   /**
    * The static field writers below bypass the presence masks. Storing a value here does not make
    * hasIdentity true and does not refresh a size that is already cached. Each returns the
    * assigned value through the assignment expression.
    */
   public static Record4 setIdentity(Settings message, Record4 value) {
      return message.identity = value;
   }

   public static Contact setContact(Settings message, Contact value) {
      return message.contact = value;
   }

   public static TimedRecord setAddress(Settings message, TimedRecord value) {
      return message.address = value;
   }

   public static Preferences setPreferences(Settings message, Preferences value) {
      return message.preferences = value;
   }

   public static Display setDisplay(Settings message, Display value) {
      return message.display = value;
   }

   public static Timestamp2 setNetwork(Settings message, Timestamp2 value) {
      return message.network = value;
   }

   public static Storage setStorage(Settings message, Storage value) {
      return message.storage = value;
   }

   public static Audio setAudio(Settings message, Audio value) {
      return message.audio = value;
   }

   public static LongValueMessage setVideo(Settings message, LongValueMessage value) {
      return message.video = value;
   }

   public static Record3 setNotification(Settings message, Record3 value) {
      return message.notification = value;
   }

   public static Privacy setPrivacy(Settings message, Privacy value) {
      return message.privacy = value;
   }

   public static BlobsMessage setLocation(Settings message, BlobsMessage value) {
      return message.location = value;
   }

   public static MetricBatch setSecurity(Settings message, MetricBatch value) {
      return message.security = value;
   }

   /**
    * Writes battery directly. bit 13 of bitField0 must be set separately before writeTo will emit
    * the value.
    */
   public static ItemList setBattery(Settings message, ItemList value) {
      return message.battery = value;
   }

   public static RecordMessage setSensor(Settings message, RecordMessage value) {
      return message.sensor = value;
   }

   /**
    * Writes camera directly, leaving bit 15 (the 32768 mask) of bitField0 as it was.
    */
   public static Sample4 setCamera(Settings message, Sample4 value) {
      return message.camera = value;
   }

   public static LongListMessage3 setTimer(Settings message, LongListMessage3 value) {
      return message.timer = value;
   }

   public static IdList setAlarm(Settings message, IdList value) {
      return message.alarm = value;
   }

   public static Tagged setBluetooth(Settings message, Tagged value) {
      return message.bluetooth = value;
   }

   public static Wifi setWifi(Settings message, Wifi value) {
      return message.wifi = value;
   }

   public static TimestampRange setCellular(Settings message, TimestampRange value) {
      return message.cellular = value;
   }

   public static LongPairMessage setHardware(Settings message, LongPairMessage value) {
      return message.hardware = value;
   }

   public static Interval setAccessibility(Settings message, Interval value) {
      return message.accessibility = value;
   }

   public static Range setLanguage(Settings message, Range value) {
      return message.language = value;
   }

   public static MetricSample setInput(Settings message, MetricSample value) {
      return message.input = value;
   }

   public static IntLongMessage setOutput(Settings message, IntLongMessage value) {
      return message.output = value;
   }

   public static Counter setPower(Settings message, Counter value) {
      return message.power = value;
   }

   public static Tick setTheme(Settings message, Tick value) {
      return message.theme = value;
   }

   public static Update setUpdate(Settings message, Update value) {
      return message.update = value;
   }

   public static TrackPoint setBackup(Settings message, TrackPoint value) {
      return message.backup = value;
   }

   public static SingleValue setSync(Settings message, SingleValue value) {
      return message.sync = value;
   }

   /**
    * Writes account directly. Its presence is the sign bit of bitField0, which only setBitField0
    * can change from outside the Builder.
    */
   public static PlainLong setAccount(Settings message, PlainLong value) {
      return message.account = value;
   }

   public static Timestamp setProfile(Settings message, Timestamp value) {
      return message.profile = value;
   }

   public static LongListMessage setHistory(Settings message, LongListMessage value) {
      return message.history = value;
   }

   public static Pulse setFavorites(Settings message, Pulse value) {
      return message.favorites = value;
   }

   public static Stats2 setShortcuts(Settings message, Stats2 value) {
      return message.shortcuts = value;
   }

   public static Sample2 setKeyboard(Settings message, Sample2 value) {
      return message.keyboard = value;
   }

   public static Gestures setGestures(Settings message, Gestures value) {
      return message.gestures = value;
   }

   public static LongPairMessage2 setDiagnostics(Settings message, LongPairMessage2 value) {
      return message.diagnostics = value;
   }

   public static Sample5 setDataUsage(Settings message, Sample5 value) {
      return message.dataUsage = value;
   }

   public static SyncMessage setPrinting(Settings message, SyncMessage value) {
      return message.printing = value;
   }

   public static Calendar2 setCalendar(Settings message, Calendar2 value) {
      return message.calendar = value;
   }

   public static Contacts setContacts(Settings message, Contacts value) {
      return message.contacts = value;
   }

   public static Usage setReminders(Settings message, Usage value) {
      return message.reminders = value;
   }

   public static SignedLong setMedia(Settings message, SignedLong value) {
      return message.media = value;
   }

   public static NestedMessage setTracking(Settings message, NestedMessage value) {
      return message.tracking = value;
   }

   public static Stamp setSharing(Settings message, Stamp value) {
      return message.sharing = value;
   }

   public static Sample setPermissions(Settings message, Sample value) {
      return message.permissions = value;
   }

   public static Stats setSubtitles(Settings message, Stats value) {
      return message.subtitles = value;
   }

   public static MetricSample2 setEqualizer(Settings message, MetricSample2 value) {
      return message.equalizer = value;
   }

   public static Batch2 setVolume(Settings message, Batch2 value) {
      return message.volume = value;
   }

   public static LongValueMessage3 setRingtone(Settings message, LongValueMessage3 value) {
      return message.ringtone = value;
   }

   public static Samples setVibration(Settings message, Samples value) {
      return message.vibration = value;
   }

   public static LongListMessage5 setWallpaper(Settings message, LongListMessage5 value) {
      return message.wallpaper = value;
   }

   public static TimedValue setFonts(Settings message, TimedValue value) {
      return message.fonts = value;
   }

   public static Counter2 setDateTime(Settings message, Counter2 value) {
      return message.dateTime = value;
   }

   public static Tally setTimeZone(Settings message, Tally value) {
      return message.timeZone = value;
   }

   public static Region setRegion(Settings message, Region value) {
      return message.region = value;
   }

   public static SampleRecord setLocale(Settings message, SampleRecord value) {
      return message.locale = value;
   }

   public static LongIntMessage setInputMethod(Settings message, LongIntMessage value) {
      return message.inputMethod = value;
   }

   public static Reading2 setMagnification(Settings message, Reading2 value) {
      return message.magnification = value;
   }

   public static LongListMessage4 setHapticFeedback(Settings message, LongListMessage4 value) {
      return message.hapticFeedback = value;
   }

   public static PackedLongListMessage setScreenReader(Settings message, PackedLongListMessage value) {
      return message.screenReader = value;
   }

   public static LongListMessage2 setNumberFormat(Settings message, LongListMessage2 value) {
      return message.numberFormat = value;
   }

   public static ValueSeries setDefaults(Settings message, ValueSeries value) {
      return message.defaults = value;
   }

   public static AppSettings setAppSettings(Settings message, AppSettings value) {
      return message.appSettings = value;
   }

   public static ValueList setDevices(Settings message, ValueList value) {
      return message.devices = value;
   }

   public static TimestampSeries setNotes(Settings message, TimestampSeries value) {
      return message.notes = value;
   }

   public static OptionalLongList setBookmarks(Settings message, OptionalLongList value) {
      return message.bookmarks = value;
   }

   public static TimestampList setSearchHistory(Settings message, TimestampList value) {
      return message.searchHistory = value;
   }

   public static LongList setTokens(Settings message, LongList value) {
      return message.tokens = value;
   }

   /**
    * Replaces the value without touching bit 128. writeTo skips the value unless setBitField2 has
    * also set that bit.
    */
   public static g.b.f.a.b.b setUnknownFields(Settings message, g.b.f.a.b.b value) {
      return message.unknownFields = value;
   }

   /**
    * Mutable collector whose public fields mirror Settings, plus its own three masks. setX checks
    * for null and sets the bit, mergeX combines with any existing non-default value, and the
    * stream parser drives both. buildPartial hands over current references, so the builder and the
    * messages it produced share sub-message objects. The fields are public, so code can assign
    * them without touching the masks; such a value reaches built messages but is not written
    * unless its bit is set.
    */
   public static final class Builder extends f_2.b {
      /**
       * Same bit layout as Settings.bitField0. buildPartial copies each of the 32 bits one for
       * one.
       */
      public int bitField0;
      public int bitField1;
      public int bitField2;
      public Record4 identity;
      public Contact contact;
      public TimedRecord address;
      public Preferences preferences;
      public Display display;
      public Timestamp2 network;
      public Storage storage;
      public Audio audio;
      public LongValueMessage video;
      public Record3 notification;
      public Privacy privacy;
      public BlobsMessage location;
      public MetricBatch security;
      public ItemList battery;
      public RecordMessage sensor;
      public Sample4 camera;
      public LongListMessage3 timer;
      public IdList alarm;
      public Tagged bluetooth;
      public Wifi wifi;
      public TimestampRange cellular;
      public LongPairMessage hardware;
      public Interval accessibility;
      public Range language;
      public MetricSample input;
      public IntLongMessage output;
      public Counter power;
      public Tick theme;
      public Update update;
      public TrackPoint backup;
      public SingleValue sync;
      public PlainLong account;
      public Timestamp profile;
      public LongListMessage history;
      public Pulse favorites;
      public Stats2 shortcuts;
      public Sample2 keyboard;
      public Gestures gestures;
      public LongPairMessage2 diagnostics;
      public Sample5 dataUsage;
      public SyncMessage printing;
      public Calendar2 calendar;
      public Contacts contacts;
      public Usage reminders;
      public SignedLong media;
      public NestedMessage tracking;
      public Stamp sharing;
      public Sample permissions;
      public Stats subtitles;
      public MetricSample2 equalizer;
      public Batch2 volume;
      public LongValueMessage3 ringtone;
      public Samples vibration;
      public LongListMessage5 wallpaper;
      public TimedValue fonts;
      public Counter2 dateTime;
      public Tally timeZone;
      public Region region;
      public SampleRecord locale;
      public LongIntMessage inputMethod;
      public Reading2 magnification;
      public LongListMessage4 hapticFeedback;
      public PackedLongListMessage screenReader;
      public LongListMessage2 numberFormat;
      public ValueSeries defaults;
      public AppSettings appSettings;
      public ValueList devices;
      public TimestampSeries notes;
      public OptionalLongList bookmarks;
      public TimestampList searchHistory;
      public LongList tokens;
      public g.b.f.a.b.b unknownFields;

      /**
       * Equivalent to the public constructor. newBuilder, newBuilderForType and toBuilder all
       * start from here.
       */
      public static Builder create() {
         return new Builder();
      }

      /**
       * Starts with all masks at zero and every field at its type's default. getX on a fresh
       * builder therefore returns a default rather than null, and the first mergeX for any field
       * takes the replace branch.
       */
      public Builder() {
         this.bitField0 = 0;
         this.bitField1 = 0;
         this.bitField2 = 0;
         this.identity = Record4.getDefaultInstance();
         this.contact = Contact.getDefaultInstance();
         this.address = TimedRecord.getDefaultInstance();
         this.preferences = Preferences.getDefaultInstance();
         this.display = Display.getDefaultInstance();
         this.network = Timestamp2.getDefaultInstance();
         this.storage = Storage.getDefaultInstance();
         this.audio = Audio.getDefaultInstance();
         this.video = LongValueMessage.getDefaultInstance();
         this.notification = Record3.getDefaultInstance();
         this.privacy = Privacy.getDefaultInstance();
         this.location = BlobsMessage.getDefaultInstance();
         this.security = MetricBatch.getDefaultInstance();
         this.battery = ItemList.defaultInstance();
         this.sensor = RecordMessage.getDefaultInstance();
         this.camera = Sample4.getDefaultInstance();
         this.timer = LongListMessage3.getDefaultInstance();
         this.alarm = IdList.getDefaultInstance();
         this.bluetooth = Tagged.getDefaultInstance();
         this.wifi = Wifi.getDefaultInstance();
         this.cellular = TimestampRange.getDefaultInstance();
         this.hardware = LongPairMessage.getDefaultInstance();
         this.accessibility = Interval.getDefaultInstance();
         this.language = Range.getDefaultInstance();
         this.input = MetricSample.getDefaultInstance();
         this.output = IntLongMessage.getDefaultInstance();
         this.power = Counter.getDefaultInstance();
         this.theme = Tick.getDefaultInstance();
         this.update = Update.getDefaultInstance();
         this.backup = TrackPoint.getDefaultInstance();
         this.sync = SingleValue.getDefaultInstance();
         this.account = PlainLong.getDefaultInstance();
         this.profile = Timestamp.getDefaultInstance();
         this.history = LongListMessage.getDefaultInstance();
         this.favorites = Pulse.getDefaultInstance();
         this.shortcuts = Stats2.getDefaultInstance();
         this.keyboard = Sample2.getDefaultInstance();
         this.gestures = Gestures.getDefaultInstance();
         this.diagnostics = LongPairMessage2.getDefaultInstance();
         this.dataUsage = Sample5.defaultInstance();
         this.printing = SyncMessage.getDefaultInstance();
         this.calendar = Calendar2.getDefaultInstance();
         this.contacts = Contacts.getDefaultInstance();
         this.reminders = Usage.getDefaultInstance();
         this.media = SignedLong.getDefaultInstance();
         this.tracking = NestedMessage.getDefaultInstance();
         this.sharing = Stamp.getDefaultInstance();
         this.permissions = Sample.defaultInstance();
         this.subtitles = Stats.getDefaultInstance();
         this.equalizer = MetricSample2.getDefaultInstance();
         this.volume = Batch2.getDefaultInstance();
         this.ringtone = LongValueMessage3.getDefaultInstance();
         this.vibration = Samples.getDefaultInstance();
         this.wallpaper = LongListMessage5.getDefaultInstance();
         this.fonts = TimedValue.getDefaultInstance();
         this.dateTime = Counter2.getDefaultInstance();
         this.timeZone = Tally.getDefaultInstance();
         this.region = Region.getDefaultInstance();
         this.locale = SampleRecord.getDefaultInstance();
         this.inputMethod = LongIntMessage.getDefaultInstance();
         this.magnification = Reading2.getDefaultInstance();
         this.hapticFeedback = LongListMessage4.getDefaultInstance();
         this.screenReader = PackedLongListMessage.getDefaultInstance();
         this.numberFormat = LongListMessage2.getDefaultInstance();
         this.defaults = ValueSeries.getDefaultInstance();
         this.appSettings = AppSettings.getDefaultInstance();
         this.devices = ValueList.getDefaultInstance();
         this.notes = TimestampSeries.getDefaultInstance();
         this.bookmarks = OptionalLongList.getDefaultInstance();
         this.searchHistory = TimestampList.getDefaultInstance();
         this.tokens = LongList.getDefaultInstance();
         // The same g.b.f.a.b.b.c value the default instance holds. Bit 128 stays clear until
         // setUnknownFields or tag 8002 sets it.
         this.unknownFields = g.b.f.a.b.b.c;
      }

      /**
       * Copies by way of a built message. Only fields with a set bit reach the new builder, each
       * as the same reference, because a merge into an empty builder stores the value itself.
       * Fields whose bit is clear keep the defaults from the constructor, even if this builder
       * held something else in them.
       */
      public Builder copy() {
         Builder builder = new Builder();
         builder.mergeFrom(this.buildPartial());
         return builder;
      }

      /**
       * Returns copy(), a new Builder, rather than an Object.clone result. Nothing in the body
       * throws CloneNotSupportedException.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
         return this.copy();
      }

      /**
       * Returns the result only when result.isInitialized() is true. Otherwise it throws the
       * exception that g.b.f.a.b.a.a_2.h produces for that result.
       */
      public Settings build() {
         Settings result = this.buildPartial();
         if (!result.isInitialized()) {
            throw g.b.f.a.b.a.a_2.h(result);
         } else {
            return result;
         }
      }

      /**
       * Overrides the inherited N() so that it builds without the initialization check that
       * build() performs.
       */
      @Override
      public g.b.f.a.b.i_2 N() {
         return this.buildPartial();
      }

      // Copies every field into a new message; has-bits are carried over from the builder.
      public Settings buildPartial() {
         // Masks start at zero from the constructor. They are filled only at the end, after every
         // field reference has been copied.
         Settings result = new Settings(this, (byte)0);
         // These locals are snapshots. Building does not clear or alter the builder, so it can
         // keep being edited and built again, and later edits do not reach messages already built.
         int fromBitField0 = this.bitField0;
         int fromBitField1 = this.bitField1;
         int fromBitField2 = this.bitField2;
         int toBitField0 = 0;
         int toBitField1 = 0;
         int toBitField2 = 0;
         // Each bit is copied on its own, but the reference next to it is copied whether or not
         // the bit is set. A field whose bit is clear still carries the builder's value, normally
         // the type default, and the result's getX returns it.
         if ((fromBitField0 & 1) == 1) {
            toBitField0 |= 1;
         }

         result.identity = this.identity;
         if ((fromBitField0 & 2) == 2) {
            toBitField0 |= 2;
         }

         result.contact = this.contact;
         if ((fromBitField0 & 4) == 4) {
            toBitField0 |= 4;
         }

         result.address = this.address;
         if ((fromBitField0 & 8) == 8) {
            toBitField0 |= 8;
         }

         result.preferences = this.preferences;
         if ((fromBitField0 & 16) == 16) {
            toBitField0 |= 16;
         }

         result.display = this.display;
         if ((fromBitField0 & 32) == 32) {
            toBitField0 |= 32;
         }

         result.network = this.network;
         if ((fromBitField0 & 64) == 64) {
            toBitField0 |= 64;
         }

         result.storage = this.storage;
         if ((fromBitField0 & 128) == 128) {
            toBitField0 |= 128;
         }

         result.audio = this.audio;
         if ((fromBitField0 & 256) == 256) {
            toBitField0 |= 256;
         }

         result.video = this.video;
         if ((fromBitField0 & 512) == 512) {
            toBitField0 |= 512;
         }

         result.notification = this.notification;
         if ((fromBitField0 & 1024) == 1024) {
            toBitField0 |= 1024;
         }

         result.privacy = this.privacy;
         if ((fromBitField0 & 2048) == 2048) {
            toBitField0 |= 2048;
         }

         result.location = this.location;
         if ((fromBitField0 & 4096) == 4096) {
            toBitField0 |= 4096;
         }

         result.security = this.security;
         if ((fromBitField0 & 8192) == 8192) {
            toBitField0 |= 8192;
         }

         result.battery = this.battery;
         if ((fromBitField0 & 16384) == 16384) {
            toBitField0 |= 16384;
         }

         result.sensor = this.sensor;
         // Widened char mask 32768 carries the camera bit across unchanged.
         if ((fromBitField0 & '耀') == '耀') {
            toBitField0 |= '耀';
         }

         result.camera = this.camera;
         if ((fromBitField0 & 65536) == 65536) {
            toBitField0 |= 65536;
         }

         result.timer = this.timer;
         if ((fromBitField0 & 131072) == 131072) {
            toBitField0 |= 131072;
         }

         result.alarm = this.alarm;
         if ((fromBitField0 & 262144) == 262144) {
            toBitField0 |= 262144;
         }

         result.bluetooth = this.bluetooth;
         if ((fromBitField0 & 524288) == 524288) {
            toBitField0 |= 524288;
         }

         result.wifi = this.wifi;
         if ((fromBitField0 & 1048576) == 1048576) {
            toBitField0 |= 1048576;
         }

         result.cellular = this.cellular;
         if ((fromBitField0 & 2097152) == 2097152) {
            toBitField0 |= 2097152;
         }

         result.hardware = this.hardware;
         if ((fromBitField0 & 4194304) == 4194304) {
            toBitField0 |= 4194304;
         }

         result.accessibility = this.accessibility;
         if ((fromBitField0 & 8388608) == 8388608) {
            toBitField0 |= 8388608;
         }

         result.language = this.language;
         if ((fromBitField0 & 16777216) == 16777216) {
            toBitField0 |= 16777216;
         }

         result.input = this.input;
         if ((fromBitField0 & 33554432) == 33554432) {
            toBitField0 |= 33554432;
         }

         result.output = this.output;
         if ((fromBitField0 & 67108864) == 67108864) {
            toBitField0 |= 67108864;
         }

         result.power = this.power;
         if ((fromBitField0 & 134217728) == 134217728) {
            toBitField0 |= 134217728;
         }

         result.theme = this.theme;
         if ((fromBitField0 & 268435456) == 268435456) {
            toBitField0 |= 268435456;
         }

         result.update = this.update;
         if ((fromBitField0 & 536870912) == 536870912) {
            toBitField0 |= 536870912;
         }

         result.backup = this.backup;
         if ((fromBitField0 & 1073741824) == 1073741824) {
            toBitField0 |= 1073741824;
         }

         result.sync = this.sync;
         // Sign bit for account. OR-ing the negative literal into toBitField0 sets exactly bit 31.
         if ((fromBitField0 & -2147483648) == -2147483648) {
            toBitField0 |= -2147483648;
         }

         result.account = this.account;
         // The second mask begins here. profile's bit 0 in bitField1 is copied into toBitField1.
         if ((fromBitField1 & 1) == 1) {
            toBitField1 |= 1;
         }

         result.profile = this.profile;
         if ((fromBitField1 & 2) == 2) {
            toBitField1 |= 2;
         }

         result.history = this.history;
         if ((fromBitField1 & 4) == 4) {
            toBitField1 |= 4;
         }

         result.favorites = this.favorites;
         if ((fromBitField1 & 8) == 8) {
            toBitField1 |= 8;
         }

         result.shortcuts = this.shortcuts;
         if ((fromBitField1 & 16) == 16) {
            toBitField1 |= 16;
         }

         result.keyboard = this.keyboard;
         if ((fromBitField1 & 32) == 32) {
            toBitField1 |= 32;
         }

         result.gestures = this.gestures;
         if ((fromBitField1 & 64) == 64) {
            toBitField1 |= 64;
         }

         result.diagnostics = this.diagnostics;
         if ((fromBitField1 & 128) == 128) {
            toBitField1 |= 128;
         }

         result.dataUsage = this.dataUsage;
         if ((fromBitField1 & 256) == 256) {
            toBitField1 |= 256;
         }

         result.printing = this.printing;
         if ((fromBitField1 & 512) == 512) {
            toBitField1 |= 512;
         }

         result.calendar = this.calendar;
         if ((fromBitField1 & 1024) == 1024) {
            toBitField1 |= 1024;
         }

         result.contacts = this.contacts;
         if ((fromBitField1 & 2048) == 2048) {
            toBitField1 |= 2048;
         }

         result.reminders = this.reminders;
         if ((fromBitField1 & 4096) == 4096) {
            toBitField1 |= 4096;
         }

         result.media = this.media;
         if ((fromBitField1 & 8192) == 8192) {
            toBitField1 |= 8192;
         }

         result.tracking = this.tracking;
         if ((fromBitField1 & 16384) == 16384) {
            toBitField1 |= 16384;
         }

         result.sharing = this.sharing;
         if ((fromBitField1 & '耀') == '耀') {
            toBitField1 |= '耀';
         }

         result.permissions = this.permissions;
         if ((fromBitField1 & 65536) == 65536) {
            toBitField1 |= 65536;
         }

         result.subtitles = this.subtitles;
         if ((fromBitField1 & 131072) == 131072) {
            toBitField1 |= 131072;
         }

         result.equalizer = this.equalizer;
         if ((fromBitField1 & 262144) == 262144) {
            toBitField1 |= 262144;
         }

         result.volume = this.volume;
         if ((fromBitField1 & 524288) == 524288) {
            toBitField1 |= 524288;
         }

         result.ringtone = this.ringtone;
         if ((fromBitField1 & 1048576) == 1048576) {
            toBitField1 |= 1048576;
         }

         result.vibration = this.vibration;
         if ((fromBitField1 & 2097152) == 2097152) {
            toBitField1 |= 2097152;
         }

         result.wallpaper = this.wallpaper;
         if ((fromBitField1 & 4194304) == 4194304) {
            toBitField1 |= 4194304;
         }

         result.fonts = this.fonts;
         if ((fromBitField1 & 8388608) == 8388608) {
            toBitField1 |= 8388608;
         }

         result.dateTime = this.dateTime;
         if ((fromBitField1 & 16777216) == 16777216) {
            toBitField1 |= 16777216;
         }

         result.timeZone = this.timeZone;
         if ((fromBitField1 & 33554432) == 33554432) {
            toBitField1 |= 33554432;
         }

         result.region = this.region;
         if ((fromBitField1 & 67108864) == 67108864) {
            toBitField1 |= 67108864;
         }

         result.locale = this.locale;
         if ((fromBitField1 & 134217728) == 134217728) {
            toBitField1 |= 134217728;
         }

         result.inputMethod = this.inputMethod;
         if ((fromBitField1 & 268435456) == 268435456) {
            toBitField1 |= 268435456;
         }

         result.magnification = this.magnification;
         if ((fromBitField1 & 536870912) == 536870912) {
            toBitField1 |= 536870912;
         }

         result.hapticFeedback = this.hapticFeedback;
         if ((fromBitField1 & 1073741824) == 1073741824) {
            toBitField1 |= 1073741824;
         }

         result.screenReader = this.screenReader;
         if ((fromBitField1 & -2147483648) == -2147483648) {
            toBitField1 |= -2147483648;
         }

         result.numberFormat = this.numberFormat;
         // Third mask. defaults' bit 0 in bitField2 starts toBitField2.
         if ((fromBitField2 & 1) == 1) {
            toBitField2 |= 1;
         }

         result.defaults = this.defaults;
         if ((fromBitField2 & 2) == 2) {
            toBitField2 |= 2;
         }

         result.appSettings = this.appSettings;
         if ((fromBitField2 & 4) == 4) {
            toBitField2 |= 4;
         }

         result.devices = this.devices;
         if ((fromBitField2 & 8) == 8) {
            toBitField2 |= 8;
         }

         result.notes = this.notes;
         if ((fromBitField2 & 16) == 16) {
            toBitField2 |= 16;
         }

         result.bookmarks = this.bookmarks;
         if ((fromBitField2 & 32) == 32) {
            toBitField2 |= 32;
         }

         result.searchHistory = this.searchHistory;
         if ((fromBitField2 & 64) == 64) {
            toBitField2 |= 64;
         }

         result.tokens = this.tokens;
         // Bit 128 for unknownFields is copied like the rest. Bits 8 to 31 of the builder's
         // bitField2 are not carried into the result.
         if ((fromBitField2 & 128) == 128) {
            toBitField2 |= 128;
         }

         result.unknownFields = this.unknownFields;
         // Masks go in last through the static setters. The result's cached size is still -1 from
         // the constructor, so its first size request sees these bits.
         Settings.setBitField0(result, toBitField0);
         Settings.setBitField1(result, toBitField1);
         Settings.setBitField2(result, toBitField2);
         return result;
      }

      /**
       * Merges only the fields whose has-bit is set in other, one mergeX call per field in
       * field-number order. Fields that other leaves unset never overwrite this builder. A null
       * other throws NullPointerException at the first hasX call.
       */
      public Builder mergeFrom(Settings other) {
         // Reference comparison against the shared default, which returns at once. An empty
         // message that is a different object goes through every check and changes nothing, since
         // all its bits are clear.
         if (other == Settings.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasIdentity()) {
               this.mergeIdentity(other.getIdentity());
            }

            if (other.hasContact()) {
               this.mergeContact(other.getContact());
            }

            if (other.hasAddress()) {
               this.mergeAddress(other.getAddress());
            }

            if (other.hasPreferences()) {
               this.mergePreferences(other.getPreferences());
            }

            if (other.hasDisplay()) {
               this.mergeDisplay(other.getDisplay());
            }

            if (other.hasNetwork()) {
               this.mergeNetwork(other.getNetwork());
            }

            if (other.hasStorage()) {
               this.mergeStorage(other.getStorage());
            }

            if (other.hasAudio()) {
               this.mergeAudio(other.getAudio());
            }

            if (other.hasVideo()) {
               this.mergeVideo(other.getVideo());
            }

            if (other.hasNotification()) {
               this.mergeNotification(other.getNotification());
            }

            if (other.hasPrivacy()) {
               this.mergePrivacy(other.getPrivacy());
            }

            if (other.hasLocation()) {
               this.mergeLocation(other.getLocation());
            }

            if (other.hasSecurity()) {
               this.mergeSecurity(other.getSecurity());
            }

            if (other.hasBattery()) {
               this.mergeBattery(other.getBattery());
            }

            if (other.hasSensor()) {
               this.mergeSensor(other.getSensor());
            }

            if (other.hasCamera()) {
               this.mergeCamera(other.getCamera());
            }

            if (other.hasTimer()) {
               this.mergeTimer(other.getTimer());
            }

            if (other.hasAlarm()) {
               this.mergeAlarm(other.getAlarm());
            }

            if (other.hasBluetooth()) {
               this.mergeBluetooth(other.getBluetooth());
            }

            if (other.hasWifi()) {
               this.mergeWifi(other.getWifi());
            }

            if (other.hasCellular()) {
               this.mergeCellular(other.getCellular());
            }

            if (other.hasHardware()) {
               this.mergeHardware(other.getHardware());
            }

            if (other.hasAccessibility()) {
               this.mergeAccessibility(other.getAccessibility());
            }

            if (other.hasLanguage()) {
               this.mergeLanguage(other.getLanguage());
            }

            if (other.hasInput()) {
               this.mergeInput(other.getInput());
            }

            if (other.hasOutput()) {
               this.mergeOutput(other.getOutput());
            }

            if (other.hasPower()) {
               this.mergePower(other.getPower());
            }

            if (other.hasTheme()) {
               this.mergeTheme(other.getTheme());
            }

            if (other.hasUpdate()) {
               this.mergeUpdate(other.getUpdate());
            }

            if (other.hasBackup()) {
               this.mergeBackup(other.getBackup());
            }

            if (other.hasSync()) {
               this.mergeSync(other.getSync());
            }

            if (other.hasAccount()) {
               this.mergeAccount(other.getAccount());
            }

            if (other.hasProfile()) {
               this.mergeProfile(other.getProfile());
            }

            if (other.hasHistory()) {
               this.mergeHistory(other.getHistory());
            }

            if (other.hasFavorites()) {
               this.mergeFavorites(other.getFavorites());
            }

            if (other.hasShortcuts()) {
               this.mergeShortcuts(other.getShortcuts());
            }

            if (other.hasKeyboard()) {
               this.mergeKeyboard(other.getKeyboard());
            }

            if (other.hasGestures()) {
               this.mergeGestures(other.getGestures());
            }

            if (other.hasDiagnostics()) {
               this.mergeDiagnostics(other.getDiagnostics());
            }

            if (other.hasDataUsage()) {
               this.mergeDataUsage(other.getDataUsage());
            }

            if (other.hasPrinting()) {
               this.mergePrinting(other.getPrinting());
            }

            if (other.hasCalendar()) {
               this.mergeCalendar(other.getCalendar());
            }

            if (other.hasContacts()) {
               this.mergeContacts(other.getContacts());
            }

            if (other.hasReminders()) {
               this.mergeReminders(other.getReminders());
            }

            if (other.hasMedia()) {
               this.mergeMedia(other.getMedia());
            }

            if (other.hasTracking()) {
               this.mergeTracking(other.getTracking());
            }

            if (other.hasSharing()) {
               this.mergeSharing(other.getSharing());
            }

            if (other.hasPermissions()) {
               this.mergePermissions(other.getPermissions());
            }

            if (other.hasSubtitles()) {
               this.mergeSubtitles(other.getSubtitles());
            }

            if (other.hasEqualizer()) {
               this.mergeEqualizer(other.getEqualizer());
            }

            if (other.hasVolume()) {
               this.mergeVolume(other.getVolume());
            }

            if (other.hasRingtone()) {
               this.mergeRingtone(other.getRingtone());
            }

            if (other.hasVibration()) {
               this.mergeVibration(other.getVibration());
            }

            if (other.hasWallpaper()) {
               this.mergeWallpaper(other.getWallpaper());
            }

            if (other.hasFonts()) {
               this.mergeFonts(other.getFonts());
            }

            if (other.hasDateTime()) {
               this.mergeDateTime(other.getDateTime());
            }

            if (other.hasTimeZone()) {
               this.mergeTimeZone(other.getTimeZone());
            }

            if (other.hasRegion()) {
               this.mergeRegion(other.getRegion());
            }

            if (other.hasLocale()) {
               this.mergeLocale(other.getLocale());
            }

            if (other.hasInputMethod()) {
               this.mergeInputMethod(other.getInputMethod());
            }

            if (other.hasMagnification()) {
               this.mergeMagnification(other.getMagnification());
            }

            if (other.hasHapticFeedback()) {
               this.mergeHapticFeedback(other.getHapticFeedback());
            }

            if (other.hasScreenReader()) {
               this.mergeScreenReader(other.getScreenReader());
            }

            if (other.hasNumberFormat()) {
               this.mergeNumberFormat(other.getNumberFormat());
            }

            if (other.hasDefaults()) {
               this.mergeDefaults(other.getDefaults());
            }

            if (other.hasAppSettings()) {
               this.mergeAppSettings(other.getAppSettings());
            }

            if (other.hasDevices()) {
               this.mergeDevices(other.getDevices());
            }

            if (other.hasNotes()) {
               this.mergeNotes(other.getNotes());
            }

            if (other.hasBookmarks()) {
               this.mergeBookmarks(other.getBookmarks());
            }

            if (other.hasSearchHistory()) {
               this.mergeSearchHistory(other.getSearchHistory());
            }

            if (other.hasTokens()) {
               this.mergeTokens(other.getTokens());
            }

            // The value is replaced, not merged: other's unknownFields overwrites this builder's
            // and sets bit 128. A null value throws inside setUnknownFields after every earlier
            // field has already been merged.
            if (other.hasUnknownFields()) {
               this.setUnknownFields(other.getUnknownFields());
            }

            // Returns the same builder so calls can be chained, as newBuilder(prototype) does with
            // create().mergeFrom(prototype).
            return this;
         }
      }

      // Reads tags until the end of input (tag 0) or a field the default handler rejects.
      public Builder mergeFrom(c_2 input, e_2 extensionRegistry) throws IOException {
         // Each pass handles one value from input.r() as a tag. The loop ends only at a 0 tag or a
         // false result from the default branch. An IOException raised mid-stream leaves every
         // field parsed before it in this builder.
         while(true) {
            int tag = input.r();
            switch(tag) {
            case 0:
               return this;
            // Each case label is the field number times eight, plus two; 10 is 1×8+2 for identity,
            // the number writeTo passes to output.H. A repeated occurrence is merged onto the
            // first, because the sub-builder starts from the current value when the bit is already
            // set.
            case 10: {
               app.proto.messages.Record4.RecordBuilder subBuilder = Record4.newBuilder();
               if (this.hasIdentity()) {
                  subBuilder.mergeFrom(this.getIdentity());
               }

               // The sub-builder and registry go to input.k. If input.k throws, identity and bit 0
               // keep their previous state, because the setter below has not run.
               input.k(subBuilder, extensionRegistry);
               // setIdentity checks for null, stores the partial build and sets bit 0 of
               // bitField0.
               this.setIdentity(subBuilder.buildPartial());
               break;
            }
            case 18: {
               app.proto.messages.Contact.Builder subBuilder = Contact.newBuilder();
               if (this.hasContact()) {
                  subBuilder.mergeFrom(this.getContact());
               }

               input.k(subBuilder, extensionRegistry);
               this.setContact(subBuilder.buildPartial());
               break;
            }
            case 26: {
               app.proto.messages.TimedRecord.Builder subBuilder = TimedRecord.newBuilder();
               if (this.hasAddress()) {
                  subBuilder.mergeFrom(this.getAddress());
               }

               input.k(subBuilder, extensionRegistry);
               this.setAddress(subBuilder.buildPartial());
               break;
            }
            case 34: {
               Preferences.Builder subBuilder = Preferences.newBuilder();
               if (this.hasPreferences()) {
                  subBuilder.mergeFrom(this.getPreferences());
               }

               input.k(subBuilder, extensionRegistry);
               this.setPreferences(subBuilder.buildPartial());
               break;
            }
            case 42: {
               Display.Builder subBuilder = Display.newBuilder();
               if (this.hasDisplay()) {
                  subBuilder.mergeFrom(this.getDisplay());
               }

               input.k(subBuilder, extensionRegistry);
               this.setDisplay(subBuilder.buildPartial());
               break;
            }
            case 50: {
               app.proto.messages.Timestamp2.TimestampBuilder subBuilder = Timestamp2.newBuilder();
               if (this.hasNetwork()) {
                  subBuilder.mergeFrom(this.getNetwork());
               }

               input.k(subBuilder, extensionRegistry);
               this.setNetwork(subBuilder.buildPartial());
               break;
            }
            case 58: {
               app.proto.messages.Storage.Builder subBuilder = Storage.newBuilder();
               if (this.hasStorage()) {
                  subBuilder.mergeFrom(this.getStorage());
               }

               input.k(subBuilder, extensionRegistry);
               this.setStorage(subBuilder.buildPartial());
               break;
            }
            case 66: {
               app.proto.messages.Audio.Builder subBuilder = Audio.newBuilder();
               if (this.hasAudio()) {
                  subBuilder.mergeFrom(this.getAudio());
               }

               input.k(subBuilder, extensionRegistry);
               this.setAudio(subBuilder.buildPartial());
               break;
            }
            case 74: {
               app.proto.messages.LongValueMessage.Builder subBuilder = LongValueMessage.newBuilder();
               if (this.hasVideo()) {
                  subBuilder.mergeFrom(this.getVideo());
               }

               input.k(subBuilder, extensionRegistry);
               this.setVideo(subBuilder.buildPartial());
               break;
            }
            case 82: {
               app.proto.messages.Record3.Builder subBuilder = Record3.newBuilder();
               if (this.hasNotification()) {
                  subBuilder.mergeFrom(this.getNotification());
               }

               input.k(subBuilder, extensionRegistry);
               this.setNotification(subBuilder.buildPartial());
               break;
            }
            case 90: {
               app.proto.messages.Privacy.Builder subBuilder = Privacy.newBuilder();
               if (this.hasPrivacy()) {
                  subBuilder.mergeFrom(this.getPrivacy());
               }

               input.k(subBuilder, extensionRegistry);
               this.setPrivacy(subBuilder.buildPartial());
               break;
            }
            case 98: {
               app.proto.messages.BlobsMessage.Builder subBuilder = BlobsMessage.newBuilder();
               if (this.hasLocation()) {
                  subBuilder.mergeFrom(this.getLocation());
               }

               input.k(subBuilder, extensionRegistry);
               this.setLocation(subBuilder.buildPartial());
               break;
            }
            case 106: {
               app.proto.messages.MetricBatch.MetricBatchBuilder subBuilder = MetricBatch.newBuilder();
               if (this.hasSecurity()) {
                  subBuilder.mergeFrom(this.getSecurity());
               }

               input.k(subBuilder, extensionRegistry);
               this.setSecurity(subBuilder.buildPartial());
               break;
            }
            // battery, 14×8+2. ItemList uses createBuilder and mergeFromMessage instead of
            // newBuilder and mergeFrom, the same pair mergeBattery uses.
            case 114: {
               app.proto.messages.ItemList.Builder subBuilder = ItemList.createBuilder();
               if (this.hasBattery()) {
                  subBuilder.mergeFromMessage(this.getBattery());
               }

               input.k(subBuilder, extensionRegistry);
               this.setBattery(subBuilder.buildPartial());
               break;
            }
            case 122: {
               app.proto.messages.RecordMessage.Builder subBuilder = RecordMessage.newBuilder();
               if (this.hasSensor()) {
                  subBuilder.mergeFrom(this.getSensor());
               }

               input.k(subBuilder, extensionRegistry);
               this.setSensor(subBuilder.buildPartial());
               break;
            }
            // camera, 16×8+2, stored through setCamera, which sets the 32768 mask.
            case 130: {
               app.proto.messages.Sample4.Builder subBuilder = Sample4.newBuilder();
               if (this.hasCamera()) {
                  subBuilder.mergeFrom(this.getCamera());
               }

               input.k(subBuilder, extensionRegistry);
               this.setCamera(subBuilder.buildPartial());
               break;
            }
            // timer, 18×8+2. No case exists for 138, which would be field 17.
            case 146: {
               app.proto.messages.LongListMessage3.Builder subBuilder = LongListMessage3.newBuilder();
               if (this.hasTimer()) {
                  subBuilder.mergeFrom(this.getTimer());
               }

               input.k(subBuilder, extensionRegistry);
               this.setTimer(subBuilder.buildPartial());
               break;
            }
            case 154: {
               app.proto.messages.IdList.IdListBuilder subBuilder = IdList.newBuilder();
               if (this.hasAlarm()) {
                  subBuilder.mergeFrom(this.getAlarm());
               }

               input.k(subBuilder, extensionRegistry);
               this.setAlarm(subBuilder.buildPartial());
               break;
            }
            // bluetooth, 20×8+2, finishes with build() instead of buildPartial(), as
            // mergeBluetooth does.
            case 162: {
               app.proto.messages.Tagged.TaggedBuilder subBuilder = Tagged.newBuilder();
               if (this.hasBluetooth()) {
                  subBuilder.mergeFrom(this.getBluetooth());
               }

               input.k(subBuilder, extensionRegistry);
               this.setBluetooth(subBuilder.build());
               break;
            }
            // wifi, 23×8+2. Tags 170 and 178, for fields 21 and 22, fall to the default branch.
            case 186: {
               app.proto.messages.Wifi.Builder subBuilder = Wifi.newBuilder();
               if (this.hasWifi()) {
                  subBuilder.mergeFrom(this.getWifi());
               }

               input.k(subBuilder, extensionRegistry);
               this.setWifi(subBuilder.buildPartial());
               break;
            }
            // cellular, 31×8+2. The tags for fields 24 to 30 have no case.
            case 250: {
               app.proto.messages.TimestampRange.Builder subBuilder = TimestampRange.newBuilder();
               if (this.hasCellular()) {
                  subBuilder.mergeFrom(this.getCellular());
               }

               input.k(subBuilder, extensionRegistry);
               this.setCellular(subBuilder.buildPartial());
               break;
            }
            // hardware, 32×8+2, uses LongPairMessage's mergeFromMessage and buildMessage names.
            case 258: {
               app.proto.messages.LongPairMessage.LongPairMessageBuilder subBuilder = LongPairMessage.newBuilder();
               if (this.hasHardware()) {
                  subBuilder.mergeFromMessage(this.getHardware());
               }

               input.k(subBuilder, extensionRegistry);
               this.setHardware(subBuilder.buildMessage());
               break;
            }
            case 266: {
               app.proto.messages.Interval.IntervalBuilder subBuilder = Interval.newBuilder();
               if (this.hasAccessibility()) {
                  subBuilder.mergeFrom(this.getAccessibility());
               }

               input.k(subBuilder, extensionRegistry);
               this.setAccessibility(subBuilder.buildPartial());
               break;
            }
            case 274: {
               app.proto.messages.Range.RangeBuilder subBuilder = Range.newBuilder();
               if (this.hasLanguage()) {
                  subBuilder.mergeFrom(this.getLanguage());
               }

               input.k(subBuilder, extensionRegistry);
               this.setLanguage(subBuilder.buildPartial());
               break;
            }
            case 282: {
               app.proto.messages.MetricSample.Builder subBuilder = MetricSample.newBuilder();
               if (this.hasInput()) {
                  subBuilder.mergeFrom(this.getInput());
               }

               input.k(subBuilder, extensionRegistry);
               this.setInput(subBuilder.buildPartial());
               break;
            }
            case 290: {
               app.proto.messages.IntLongMessage.Builder subBuilder = IntLongMessage.newBuilder();
               if (this.hasOutput()) {
                  subBuilder.mergeFrom(this.getOutput());
               }

               input.k(subBuilder, extensionRegistry);
               this.setOutput(subBuilder.buildPartial());
               break;
            }
            case 298: {
               app.proto.messages.Counter.CounterBuilder subBuilder = Counter.newBuilder();
               if (this.hasPower()) {
                  subBuilder.mergeFrom(this.getPower());
               }

               input.k(subBuilder, extensionRegistry);
               this.setPower(subBuilder.buildPartial());
               break;
            }
            // theme, 38×8+2, is stored from build() rather than buildPartial().
            case 306: {
               app.proto.messages.Tick.TickBuilder subBuilder = Tick.newBuilder();
               if (this.hasTheme()) {
                  subBuilder.mergeFrom(this.getTheme());
               }

               input.k(subBuilder, extensionRegistry);
               this.setTheme(subBuilder.build());
               break;
            }
            case 314: {
               app.proto.messages.Update.Builder subBuilder = Update.newBuilder();
               if (this.hasUpdate()) {
                  subBuilder.mergeFrom(this.getUpdate());
               }

               input.k(subBuilder, extensionRegistry);
               this.setUpdate(subBuilder.buildPartial());
               break;
            }
            // backup, 40×8+2, is also stored from build().
            case 322: {
               app.proto.messages.TrackPoint.TrackPointBuilder subBuilder = TrackPoint.newBuilder();
               if (this.hasBackup()) {
                  subBuilder.mergeFrom(this.getBackup());
               }

               input.k(subBuilder, extensionRegistry);
               this.setBackup(subBuilder.build());
               break;
            }
            case 330: {
               app.proto.messages.SingleValue.Builder subBuilder = SingleValue.newBuilder();
               if (this.hasSync()) {
                  subBuilder.mergeFrom(this.getSync());
               }

               input.k(subBuilder, extensionRegistry);
               this.setSync(subBuilder.buildPartial());
               break;
            }
            case 338: {
               app.proto.messages.PlainLong.Builder subBuilder = PlainLong.newBuilder();
               if (this.hasAccount()) {
                  subBuilder.mergeFrom(this.getAccount());
               }

               input.k(subBuilder, extensionRegistry);
               this.setAccount(subBuilder.buildPartial());
               break;
            }
            // profile, 43×8+2, the first field whose bit lives in bitField1.
            case 346: {
               app.proto.messages.Timestamp.TimestampBuilder subBuilder = Timestamp.newBuilder();
               if (this.hasProfile()) {
                  subBuilder.mergeFrom(this.getProfile());
               }

               input.k(subBuilder, extensionRegistry);
               this.setProfile(subBuilder.buildPartial());
               break;
            }
            // history, 45×8+2, stored from build(). Tag 354 for field 44 has no case.
            case 362: {
               app.proto.messages.LongListMessage.Builder subBuilder = LongListMessage.newBuilder();
               if (this.hasHistory()) {
                  subBuilder.mergeFrom(this.getHistory());
               }

               input.k(subBuilder, extensionRegistry);
               this.setHistory(subBuilder.build());
               break;
            }
            // favorites, 46×8+2. Pulse's builder finishes with buildChecked here and in
            // mergeFavorites.
            case 370: {
               Pulse.PulseBuilder subBuilder = Pulse.newBuilder();
               if (this.hasFavorites()) {
                  subBuilder.mergeFrom(this.getFavorites());
               }

               input.k(subBuilder, extensionRegistry);
               this.setFavorites(subBuilder.buildChecked());
               break;
            }
            case 378: {
               app.proto.messages.Stats2.Builder subBuilder = Stats2.newBuilder();
               if (this.hasShortcuts()) {
                  subBuilder.mergeFrom(this.getShortcuts());
               }

               input.k(subBuilder, extensionRegistry);
               this.setShortcuts(subBuilder.buildPartial());
               break;
            }
            case 386: {
               app.proto.messages.Sample2.Builder subBuilder = Sample2.newBuilder();
               if (this.hasKeyboard()) {
                  subBuilder.mergeFrom(this.getKeyboard());
               }

               input.k(subBuilder, extensionRegistry);
               this.setKeyboard(subBuilder.buildPartial());
               break;
            }
            // gestures, 54×8+2, built with Gestures.createBuilder. Tags for fields 49 to 53 have
            // no case.
            case 434: {
               app.proto.messages.Gestures.Builder subBuilder = Gestures.createBuilder();
               if (this.hasGestures()) {
                  subBuilder.mergeFrom(this.getGestures());
               }

               input.k(subBuilder, extensionRegistry);
               this.setGestures(subBuilder.buildPartial());
               break;
            }
            case 442: {
               app.proto.messages.LongPairMessage2.Builder subBuilder = LongPairMessage2.newBuilder();
               if (this.hasDiagnostics()) {
                  subBuilder.mergeFrom(this.getDiagnostics());
               }

               input.k(subBuilder, extensionRegistry);
               this.setDiagnostics(subBuilder.buildPartial());
               break;
            }
            case 450: {
               app.proto.messages.Sample5.Builder subBuilder = Sample5.newBuilder();
               if (this.hasDataUsage()) {
                  subBuilder.mergeFrom(this.getDataUsage());
               }

               input.k(subBuilder, extensionRegistry);
               this.setDataUsage(subBuilder.buildPartial());
               break;
            }
            case 458: {
               app.proto.messages.SyncMessage.SyncMessageBuilder subBuilder = SyncMessage.newBuilder();
               if (this.hasPrinting()) {
                  subBuilder.mergeFrom(this.getPrinting());
               }

               input.k(subBuilder, extensionRegistry);
               this.setPrinting(subBuilder.buildPartial());
               break;
            }
            case 466: {
               app.proto.messages.Calendar2.Builder subBuilder = Calendar2.newBuilder();
               if (this.hasCalendar()) {
                  subBuilder.mergeFrom(this.getCalendar());
               }

               input.k(subBuilder, extensionRegistry);
               this.setCalendar(subBuilder.buildPartial());
               break;
            }
            case 474: {
               app.proto.messages.Contacts.Builder subBuilder = Contacts.newBuilder();
               if (this.hasContacts()) {
                  subBuilder.mergeFrom(this.getContacts());
               }

               input.k(subBuilder, extensionRegistry);
               this.setContacts(subBuilder.buildPartial());
               break;
            }
            // reminders, 60×8+2. Unlike every other case, the result goes straight into the field
            // and bit 2048 of bitField1 is set inline, with no requireNonNull.
            case 482: {
               app.proto.messages.Usage.UsageBuilder subBuilder = Usage.newBuilder();
               if (this.hasReminders()) {
                  subBuilder.mergeUsage(this.getReminders());
               }

               input.k(subBuilder, extensionRegistry);
               // Uses Usage's own buildUsage, which mergeReminders also uses, and then marks bit
               // 11 of bitField1 directly.
               this.reminders = subBuilder.buildUsage();
               this.bitField1 |= 2048;
               break;
            }
            case 490: {
               app.proto.messages.SignedLong.Builder subBuilder = SignedLong.newBuilder();
               if (this.hasMedia()) {
                  subBuilder.mergeFrom(this.getMedia());
               }

               input.k(subBuilder, extensionRegistry);
               this.setMedia(subBuilder.buildPartial());
               break;
            }
            case 506: {
               app.proto.messages.NestedMessage.Builder subBuilder = NestedMessage.newBuilder();
               if (this.hasTracking()) {
                  subBuilder.mergeFrom(this.getTracking());
               }

               input.k(subBuilder, extensionRegistry);
               this.setTracking(subBuilder.buildPartial());
               break;
            }
            // sharing, 64×8+2. Stamp's builder uses mergeStamp and buildStamp, matching
            // mergeSharing.
            case 514: {
               app.proto.messages.Stamp.StampBuilder subBuilder = Stamp.newBuilder();
               if (this.hasSharing()) {
                  subBuilder.mergeStamp(this.getSharing());
               }

               input.k(subBuilder, extensionRegistry);
               this.setSharing(subBuilder.buildStamp());
               break;
            }
            // permissions, 65×8+2, built with Sample.createBuilder and mergeFromMessage.
            // setPermissions then sets the 32768 mask in bitField1.
            case 522: {
               app.proto.messages.Sample.Builder subBuilder = Sample.createBuilder();
               if (this.hasPermissions()) {
                  subBuilder.mergeFromMessage(this.getPermissions());
               }

               input.k(subBuilder, extensionRegistry);
               this.setPermissions(subBuilder.buildPartial());
               break;
            }
            case 530: {
               app.proto.messages.Stats.StatsBuilder subBuilder = Stats.newBuilder();
               if (this.hasSubtitles()) {
                  subBuilder.mergeFrom(this.getSubtitles());
               }

               input.k(subBuilder, extensionRegistry);
               this.setSubtitles(subBuilder.buildPartial());
               break;
            }
            case 538: {
               app.proto.messages.MetricSample2.MetricSampleBuilder subBuilder = MetricSample2.newBuilder();
               if (this.hasEqualizer()) {
                  subBuilder.mergeFrom(this.getEqualizer());
               }

               input.k(subBuilder, extensionRegistry);
               this.setEqualizer(subBuilder.buildPartial());
               break;
            }
            case 546: {
               app.proto.messages.Batch2.BatchBuilder subBuilder = Batch2.newBuilder();
               if (this.hasVolume()) {
                  subBuilder.mergeFrom(this.getVolume());
               }

               input.k(subBuilder, extensionRegistry);
               this.setVolume(subBuilder.buildPartial());
               break;
            }
            case 554: {
               app.proto.messages.LongValueMessage3.Builder subBuilder = LongValueMessage3.newBuilder();
               if (this.hasRingtone()) {
                  subBuilder.mergeFrom(this.getRingtone());
               }

               input.k(subBuilder, extensionRegistry);
               this.setRingtone(subBuilder.buildPartial());
               break;
            }
            // vibration, 80×8+2. Fields 70 to 79 have no cases.
            case 642: {
               app.proto.messages.Samples.SamplesBuilder subBuilder = Samples.newBuilder();
               if (this.hasVibration()) {
                  subBuilder.mergeFrom(this.getVibration());
               }

               input.k(subBuilder, extensionRegistry);
               this.setVibration(subBuilder.buildPartial());
               break;
            }
            case 650: {
               app.proto.messages.LongListMessage5.Builder subBuilder = LongListMessage5.newBuilder();
               if (this.hasWallpaper()) {
                  subBuilder.mergeFrom(this.getWallpaper());
               }

               input.k(subBuilder, extensionRegistry);
               this.setWallpaper(subBuilder.buildPartial());
               break;
            }
            case 658: {
               app.proto.messages.TimedValue.TimedValueBuilder subBuilder = TimedValue.newBuilder();
               if (this.hasFonts()) {
                  subBuilder.mergeFrom(this.getFonts());
               }

               input.k(subBuilder, extensionRegistry);
               this.setFonts(subBuilder.buildPartial());
               break;
            }
            case 666: {
               app.proto.messages.Counter2.CounterBuilder subBuilder = Counter2.newBuilder();
               if (this.hasDateTime()) {
                  subBuilder.mergeFrom(this.getDateTime());
               }

               input.k(subBuilder, extensionRegistry);
               this.setDateTime(subBuilder.buildPartial());
               break;
            }
            // timeZone, 84×8+2, uses Tally's mergeTally and buildTally.
            case 674: {
               app.proto.messages.Tally.TallyBuilder subBuilder = Tally.newBuilder();
               if (this.hasTimeZone()) {
                  subBuilder.mergeTally(this.getTimeZone());
               }

               input.k(subBuilder, extensionRegistry);
               this.setTimeZone(subBuilder.buildTally());
               break;
            }
            case 682: {
               app.proto.messages.Region.Builder subBuilder = Region.newBuilder();
               if (this.hasRegion()) {
                  subBuilder.mergeFrom(this.getRegion());
               }

               input.k(subBuilder, extensionRegistry);
               this.setRegion(subBuilder.buildPartial());
               break;
            }
            case 690: {
               app.proto.messages.SampleRecord.SampleRecordBuilder subBuilder = SampleRecord.newBuilder();
               if (this.hasLocale()) {
                  subBuilder.mergeFrom(this.getLocale());
               }

               input.k(subBuilder, extensionRegistry);
               this.setLocale(subBuilder.buildPartial());
               break;
            }
            case 698: {
               app.proto.messages.LongIntMessage.Builder subBuilder = LongIntMessage.newBuilder();
               if (this.hasInputMethod()) {
                  subBuilder.mergeFrom(this.getInputMethod());
               }

               input.k(subBuilder, extensionRegistry);
               this.setInputMethod(subBuilder.buildPartial());
               break;
            }
            case 706: {
               app.proto.messages.Reading2.ReadingBuilder subBuilder = Reading2.newBuilder();
               if (this.hasMagnification()) {
                  subBuilder.mergeFrom(this.getMagnification());
               }

               input.k(subBuilder, extensionRegistry);
               this.setMagnification(subBuilder.buildPartial());
               break;
            }
            case 714: {
               app.proto.messages.LongListMessage4.Builder subBuilder = LongListMessage4.newBuilder();
               if (this.hasHapticFeedback()) {
                  subBuilder.mergeFrom(this.getHapticFeedback());
               }

               input.k(subBuilder, extensionRegistry);
               this.setHapticFeedback(subBuilder.buildPartial());
               break;
            }
            case 722: {
               app.proto.messages.PackedLongListMessage.Builder subBuilder = PackedLongListMessage.newBuilder();
               if (this.hasScreenReader()) {
                  subBuilder.mergeFrom(this.getScreenReader());
               }

               input.k(subBuilder, extensionRegistry);
               this.setScreenReader(subBuilder.buildPartial());
               break;
            }
            // numberFormat, 91×8+2, uses mergeFromMessage and buildMessage. setNumberFormat sets
            // the sign bit of bitField1.
            case 730: {
               app.proto.messages.LongListMessage2.LongListMessageBuilder subBuilder = LongListMessage2.newBuilder();
               if (this.hasNumberFormat()) {
                  subBuilder.mergeFromMessage(this.getNumberFormat());
               }

               input.k(subBuilder, extensionRegistry);
               this.setNumberFormat(subBuilder.buildMessage());
               break;
            }
            // defaults, 92×8+2, the first field whose bit is in bitField2.
            case 738: {
               app.proto.messages.ValueSeries.Builder subBuilder = ValueSeries.newBuilder();
               if (this.hasDefaults()) {
                  subBuilder.mergeFrom(this.getDefaults());
               }

               input.k(subBuilder, extensionRegistry);
               this.setDefaults(subBuilder.buildPartial());
               break;
            }
            // appSettings, 130×8+2. No cases exist for fields 93 to 129.
            case 1042: {
               app.proto.messages.AppSettings.Builder subBuilder = AppSettings.newBuilder();
               if (this.hasAppSettings()) {
                  subBuilder.mergeFrom(this.getAppSettings());
               }

               input.k(subBuilder, extensionRegistry);
               this.setAppSettings(subBuilder.buildPartial());
               break;
            }
            case 1050: {
               app.proto.messages.ValueList.Builder subBuilder = ValueList.newBuilder();
               if (this.hasDevices()) {
                  subBuilder.mergeFrom(this.getDevices());
               }

               input.k(subBuilder, extensionRegistry);
               this.setDevices(subBuilder.buildPartial());
               break;
            }
            case 1058: {
               app.proto.messages.TimestampSeries.Builder subBuilder = TimestampSeries.newBuilder();
               if (this.hasNotes()) {
                  subBuilder.mergeFrom(this.getNotes());
               }

               input.k(subBuilder, extensionRegistry);
               this.setNotes(subBuilder.buildPartial());
               break;
            }
            case 1066: {
               app.proto.messages.OptionalLongList.OptionalLongListBuilder subBuilder = OptionalLongList.newBuilder();
               if (this.hasBookmarks()) {
                  subBuilder.mergeFrom(this.getBookmarks());
               }

               input.k(subBuilder, extensionRegistry);
               this.setBookmarks(subBuilder.buildPartial());
               break;
            }
            // searchHistory, 135×8+2. Tag 1074, for field 134, has no case.
            case 1082: {
               app.proto.messages.TimestampList.Builder subBuilder = TimestampList.newBuilder();
               if (this.hasSearchHistory()) {
                  subBuilder.mergeFrom(this.getSearchHistory());
               }

               input.k(subBuilder, extensionRegistry);
               this.setSearchHistory(subBuilder.buildPartial());
               break;
            }
            // tokens, 136×8+2, the last sub-message field.
            case 1090: {
               app.proto.messages.LongList.LongListBuilder subBuilder = LongList.newBuilder();
               if (this.hasTokens()) {
                  subBuilder.mergeFrom(this.getTokens());
               }

               input.k(subBuilder, extensionRegistry);
               this.setTokens(subBuilder.buildPartial());
               break;
            }
            // 8002 is 1000×8+2. The bit is set before input.h() runs, so if that call throws, bit
            // 128 stays set while unknownFields keeps its earlier value. A second occurrence
            // replaces the first instead of merging.
            case 8002:
               this.bitField2 |= 128;
               this.unknownFields = input.h();
               break;
            // Tags with no case go to the inherited i(...), including a known field number
            // arriving with something other than 2 in the low three bits. A false result ends
            // parsing and returns the builder as it stands.
            default:
               if (!i(input, extensionRegistry, tag)) {
                  return this;
               }
            }
         }
      }

      /**
       * Reads the builder's own bitField0, independent of any message already built from it.
       */
      public boolean hasIdentity() {
         return (this.bitField0 & 1) == 1;
      }

      public Record4 getIdentity() {
         return this.identity;
      }

      /**
       * Rejects null with NullPointerException before changing anything. Otherwise it replaces the
       * value outright, with no merging, and sets bit 0.
       */
      public Builder setIdentity(Record4 value) {
         Objects.requireNonNull(value);
         this.identity = value;
         this.bitField0 |= 1;
         return this;
      }

      /**
       * Combines only when bit 0 is set and the current value is not the default object:
       * Record4.builderFrom seeds a sub-builder, the argument is merged in and the partial build
       * is stored. Otherwise the argument is stored as is. On a fresh builder, mergeIdentity(a)
       * stores a, and a later mergeIdentity(b) stores a merged with b. No null check runs, so a
       * null argument with bit 0 clear is stored and bit 0 is still set.
       */
      public Builder mergeIdentity(Record4 value) {
         if ((this.bitField0 & 1) == 1 && this.identity != Record4.getDefaultInstance()) {
            app.proto.messages.Record4.RecordBuilder builder = Record4.builderFrom(this.identity);
            builder.mergeFrom(value);
            this.identity = builder.buildPartial();
         } else {
            this.identity = value;
         }

         this.bitField0 |= 1;
         return this;
      }

      public boolean hasContact() {
         return (this.bitField0 & 2) == 2;
      }

      public Contact getContact() {
         return this.contact;
      }

      /**
       * Same contract as setIdentity, for bit 1 (2). The previous value is dropped, not merged.
       */
      public Builder setContact(Contact value) {
         Objects.requireNonNull(value);
         this.contact = value;
         this.bitField0 |= 2;
         return this;
      }

      /**
       * The guard compares references, so a current value equal to but not the same object as
       * Contact's default still goes through the merge path. Contact.newBuilder(this.contact)
       * seeds it.
       */
      public Builder mergeContact(Contact value) {
         if ((this.bitField0 & 2) == 2 && this.contact != Contact.getDefaultInstance()) {
            app.proto.messages.Contact.Builder builder = Contact.newBuilder(this.contact);
            builder.mergeFrom(value);
            this.contact = builder.buildPartial();
         } else {
            this.contact = value;
         }

         this.bitField0 |= 2;
         return this;
      }

      public boolean hasAddress() {
         return (this.bitField0 & 4) == 4;
      }

      public TimedRecord getAddress() {
         return this.address;
      }

      public Builder setAddress(TimedRecord value) {
         Objects.requireNonNull(value);
         this.address = value;
         this.bitField0 |= 4;
         return this;
      }

      /**
       * Bit 2 (4) guard. TimedRecord.newBuilderFrom seeds the sub-builder when an address is
       * already present.
       */
      public Builder mergeAddress(TimedRecord value) {
         if ((this.bitField0 & 4) == 4 && this.address != TimedRecord.getDefaultInstance()) {
            app.proto.messages.TimedRecord.Builder builder = TimedRecord.newBuilderFrom(this.address);
            builder.mergeFrom(value);
            this.address = builder.buildPartial();
         } else {
            this.address = value;
         }

         this.bitField0 |= 4;
         return this;
      }

      public boolean hasPreferences() {
         return (this.bitField0 & 8) == 8;
      }

      public Preferences getPreferences() {
         return this.preferences;
      }

      public Builder setPreferences(Preferences value) {
         Objects.requireNonNull(value);
         this.preferences = value;
         this.bitField0 |= 8;
         return this;
      }

      /**
       * Bit 3 (8) guard. Preferences.builderFrom seeds the merge. Both branches leave bit 3 set
       * afterwards.
       */
      public Builder mergePreferences(Preferences value) {
         if ((this.bitField0 & 8) == 8 && this.preferences != Preferences.getDefaultInstance()) {
            app.proto.messages.Preferences.Builder builder = Preferences.builderFrom(this.preferences);
            builder.mergeFrom(value);
            this.preferences = builder.buildPartial();
         } else {
            this.preferences = value;
         }

         this.bitField0 |= 8;
         return this;
      }

      public boolean hasDisplay() {
         return (this.bitField0 & 16) == 16;
      }

      public Display getDisplay() {
         return this.display;
      }

      public Builder setDisplay(Display value) {
         Objects.requireNonNull(value);
         this.display = value;
         this.bitField0 |= 16;
         return this;
      }

      /**
       * Bit 4 (16) guard. When display is unset, the incoming Display replaces the constructor's
       * default directly.
       */
      public Builder mergeDisplay(Display value) {
         if ((this.bitField0 & 16) == 16 && this.display != Display.getDefaultInstance()) {
            app.proto.messages.Display.Builder builder = Display.builderFrom(this.display);
            builder.mergeFrom(value);
            this.display = builder.buildPartial();
         } else {
            this.display = value;
         }

         this.bitField0 |= 16;
         return this;
      }

      public boolean hasNetwork() {
         return (this.bitField0 & 32) == 32;
      }

      public Timestamp2 getNetwork() {
         return this.network;
      }

      public Builder setNetwork(Timestamp2 value) {
         Objects.requireNonNull(value);
         this.network = value;
         this.bitField0 |= 32;
         return this;
      }

      /**
       * Bit 5 (32) guard for network. Timestamp2.builderFrom seeds a TimestampBuilder that is
       * finished with buildPartial.
       */
      public Builder mergeNetwork(Timestamp2 value) {
         if ((this.bitField0 & 32) == 32 && this.network != Timestamp2.getDefaultInstance()) {
            app.proto.messages.Timestamp2.TimestampBuilder builder = Timestamp2.builderFrom(this.network);
            builder.mergeFrom(value);
            this.network = builder.buildPartial();
         } else {
            this.network = value;
         }

         this.bitField0 |= 32;
         return this;
      }

      public boolean hasStorage() {
         return (this.bitField0 & 64) == 64;
      }

      public Storage getStorage() {
         return this.storage;
      }

      public Builder setStorage(Storage value) {
         Objects.requireNonNull(value);
         this.storage = value;
         this.bitField0 |= 64;
         return this;
      }

      /**
       * Bit 6 (64) guard. Storage.newBuilder(this.storage) seeds the merge, as in mergeContact.
       */
      public Builder mergeStorage(Storage value) {
         if ((this.bitField0 & 64) == 64 && this.storage != Storage.getDefaultInstance()) {
            app.proto.messages.Storage.Builder builder = Storage.newBuilder(this.storage);
            builder.mergeFrom(value);
            this.storage = builder.buildPartial();
         } else {
            this.storage = value;
         }

         this.bitField0 |= 64;
         return this;
      }

      public boolean hasAudio() {
         return (this.bitField0 & 128) == 128;
      }

      public Audio getAudio() {
         return this.audio;
      }

      public Builder setAudio(Audio value) {
         Objects.requireNonNull(value);
         this.audio = value;
         this.bitField0 |= 128;
         return this;
      }

      /**
       * Bit 7 (128) guard. Audio.newBuilder(this.audio) seeds the merge.
       */
      public Builder mergeAudio(Audio value) {
         if ((this.bitField0 & 128) == 128 && this.audio != Audio.getDefaultInstance()) {
            app.proto.messages.Audio.Builder builder = Audio.newBuilder(this.audio);
            builder.mergeFrom(value);
            this.audio = builder.buildPartial();
         } else {
            this.audio = value;
         }

         this.bitField0 |= 128;
         return this;
      }

      public boolean hasVideo() {
         return (this.bitField0 & 256) == 256;
      }

      public LongValueMessage getVideo() {
         return this.video;
      }

      public Builder setVideo(LongValueMessage value) {
         Objects.requireNonNull(value);
         this.video = value;
         this.bitField0 |= 256;
         return this;
      }

      /**
       * Bit 8 (256) guard. LongValueMessage.toBuilderFrom seeds the merge of video.
       */
      public Builder mergeVideo(LongValueMessage value) {
         if ((this.bitField0 & 256) == 256 && this.video != LongValueMessage.getDefaultInstance()) {
            app.proto.messages.LongValueMessage.Builder builder = LongValueMessage.toBuilderFrom(this.video);
            builder.mergeFrom(value);
            this.video = builder.buildPartial();
         } else {
            this.video = value;
         }

         this.bitField0 |= 256;
         return this;
      }

      public boolean hasNotification() {
         return (this.bitField0 & 512) == 512;
      }

      public Record3 getNotification() {
         return this.notification;
      }

      public Builder setNotification(Record3 value) {
         Objects.requireNonNull(value);
         this.notification = value;
         this.bitField0 |= 512;
         return this;
      }

      /**
       * Bit 9 (512) guard. Record3.builderFrom seeds the merge of notification.
       */
      public Builder mergeNotification(Record3 value) {
         if ((this.bitField0 & 512) == 512 && this.notification != Record3.getDefaultInstance()) {
            app.proto.messages.Record3.Builder builder = Record3.builderFrom(this.notification);
            builder.mergeFrom(value);
            this.notification = builder.buildPartial();
         } else {
            this.notification = value;
         }

         this.bitField0 |= 512;
         return this;
      }

      public boolean hasPrivacy() {
         return (this.bitField0 & 1024) == 1024;
      }

      public Privacy getPrivacy() {
         return this.privacy;
      }

      public Builder setPrivacy(Privacy value) {
         Objects.requireNonNull(value);
         this.privacy = value;
         this.bitField0 |= 1024;
         return this;
      }

      /**
       * Bit 10 (1024) guard. Privacy.builderFrom seeds the merge.
       */
      public Builder mergePrivacy(Privacy value) {
         if ((this.bitField0 & 1024) == 1024 && this.privacy != Privacy.getDefaultInstance()) {
            app.proto.messages.Privacy.Builder builder = Privacy.builderFrom(this.privacy);
            builder.mergeFrom(value);
            this.privacy = builder.buildPartial();
         } else {
            this.privacy = value;
         }

         this.bitField0 |= 1024;
         return this;
      }

      public boolean hasLocation() {
         return (this.bitField0 & 2048) == 2048;
      }

      public BlobsMessage getLocation() {
         return this.location;
      }

      public Builder setLocation(BlobsMessage value) {
         Objects.requireNonNull(value);
         this.location = value;
         this.bitField0 |= 2048;
         return this;
      }

      /**
       * Bit 11 (2048) guard. BlobsMessage.newBuilderFrom seeds the merge of location.
       */
      public Builder mergeLocation(BlobsMessage value) {
         if ((this.bitField0 & 2048) == 2048 && this.location != BlobsMessage.getDefaultInstance()) {
            app.proto.messages.BlobsMessage.Builder builder = BlobsMessage.newBuilderFrom(this.location);
            builder.mergeFrom(value);
            this.location = builder.buildPartial();
         } else {
            this.location = value;
         }

         this.bitField0 |= 2048;
         return this;
      }

      public boolean hasSecurity() {
         return (this.bitField0 & 4096) == 4096;
      }

      public MetricBatch getSecurity() {
         return this.security;
      }

      public Builder setSecurity(MetricBatch value) {
         Objects.requireNonNull(value);
         this.security = value;
         this.bitField0 |= 4096;
         return this;
      }

      /**
       * Bit 12 (4096) guard. MetricBatch.newBuilder(this.security) seeds a MetricBatchBuilder.
       */
      public Builder mergeSecurity(MetricBatch value) {
         if ((this.bitField0 & 4096) == 4096 && this.security != MetricBatch.getDefaultInstance()) {
            app.proto.messages.MetricBatch.MetricBatchBuilder builder = MetricBatch.newBuilder(this.security);
            builder.mergeFrom(value);
            this.security = builder.buildPartial();
         } else {
            this.security = value;
         }

         this.bitField0 |= 4096;
         return this;
      }

      public boolean hasBattery() {
         return (this.bitField0 & 8192) == 8192;
      }

      public ItemList getBattery() {
         return this.battery;
      }

      public Builder setBattery(ItemList value) {
         Objects.requireNonNull(value);
         this.battery = value;
         this.bitField0 |= 8192;
         return this;
      }

      /**
       * Bit 13 (8192) guard. The reference check uses ItemList.defaultInstance(), and merging goes
       * through mergeFromMessage, the same names the parser's battery case uses.
       */
      public Builder mergeBattery(ItemList value) {
         if ((this.bitField0 & 8192) == 8192 && this.battery != ItemList.defaultInstance()) {
            app.proto.messages.ItemList.Builder builder = ItemList.builderFrom(this.battery);
            builder.mergeFromMessage(value);
            this.battery = builder.buildPartial();
         } else {
            this.battery = value;
         }

         this.bitField0 |= 8192;
         return this;
      }

      public boolean hasSensor() {
         return (this.bitField0 & 16384) == 16384;
      }

      public RecordMessage getSensor() {
         return this.sensor;
      }

      public Builder setSensor(RecordMessage value) {
         Objects.requireNonNull(value);
         this.sensor = value;
         this.bitField0 |= 16384;
         return this;
      }

      /**
       * Bit 14 (16384) guard. RecordMessage.newBuilder(this.sensor) seeds the merge.
       */
      public Builder mergeSensor(RecordMessage value) {
         if ((this.bitField0 & 16384) == 16384 && this.sensor != RecordMessage.getDefaultInstance()) {
            app.proto.messages.RecordMessage.Builder builder = RecordMessage.newBuilder(this.sensor);
            builder.mergeFrom(value);
            this.sensor = builder.buildPartial();
         } else {
            this.sensor = value;
         }

         this.bitField0 |= 16384;
         return this;
      }

      public boolean hasCamera() {
         return (this.bitField0 & '耀') == '耀';
      }

      public Sample4 getCamera() {
         return this.camera;
      }

      /**
       * Sets bit 15 with the widened char mask 32768 once the value has passed the null check.
       */
      public Builder setCamera(Sample4 value) {
         Objects.requireNonNull(value);
         this.camera = value;
         this.bitField0 |= '耀';
         return this;
      }

      /**
       * Guard on the 32768 bit. Sample4.newBuilder(this.camera) seeds the merge.
       */
      public Builder mergeCamera(Sample4 value) {
         if ((this.bitField0 & '耀') == '耀' && this.camera != Sample4.getDefaultInstance()) {
            app.proto.messages.Sample4.Builder builder = Sample4.newBuilder(this.camera);
            builder.mergeFrom(value);
            this.camera = builder.buildPartial();
         } else {
            this.camera = value;
         }

         this.bitField0 |= '耀';
         return this;
      }

      public boolean hasTimer() {
         return (this.bitField0 & 65536) == 65536;
      }

      public LongListMessage3 getTimer() {
         return this.timer;
      }

      public Builder setTimer(LongListMessage3 value) {
         Objects.requireNonNull(value);
         this.timer = value;
         this.bitField0 |= 65536;
         return this;
      }

      /**
       * Bit 16 (65536) guard. LongListMessage3.newBuilder(this.timer) seeds the merge.
       */
      public Builder mergeTimer(LongListMessage3 value) {
         if ((this.bitField0 & 65536) == 65536 && this.timer != LongListMessage3.getDefaultInstance()) {
            app.proto.messages.LongListMessage3.Builder builder = LongListMessage3.newBuilder(this.timer);
            builder.mergeFrom(value);
            this.timer = builder.buildPartial();
         } else {
            this.timer = value;
         }

         this.bitField0 |= 65536;
         return this;
      }

      public boolean hasAlarm() {
         return (this.bitField0 & 131072) == 131072;
      }

      public IdList getAlarm() {
         return this.alarm;
      }

      public Builder setAlarm(IdList value) {
         Objects.requireNonNull(value);
         this.alarm = value;
         this.bitField0 |= 131072;
         return this;
      }

      /**
       * Bit 17 (131072) guard. IdList.newBuilder seeds an IdListBuilder for alarm.
       */
      public Builder mergeAlarm(IdList value) {
         if ((this.bitField0 & 131072) == 131072 && this.alarm != IdList.getDefaultInstance()) {
            app.proto.messages.IdList.IdListBuilder builder = IdList.newBuilder(this.alarm);
            builder.mergeFrom(value);
            this.alarm = builder.buildPartial();
         } else {
            this.alarm = value;
         }

         this.bitField0 |= 131072;
         return this;
      }

      public boolean hasBluetooth() {
         return (this.bitField0 & 262144) == 262144;
      }

      public Tagged getBluetooth() {
         return this.bluetooth;
      }

      public Builder setBluetooth(Tagged value) {
         Objects.requireNonNull(value);
         this.bluetooth = value;
         this.bitField0 |= 262144;
         return this;
      }

      /**
       * Bit 18 (262144) guard. Tagged's builder is finished with build() here, matching the
       * parser's bluetooth case.
       */
      public Builder mergeBluetooth(Tagged value) {
         if ((this.bitField0 & 262144) == 262144 && this.bluetooth != Tagged.getDefaultInstance()) {
            app.proto.messages.Tagged.TaggedBuilder builder = Tagged.newBuilder(this.bluetooth);
            builder.mergeFrom(value);
            this.bluetooth = builder.build();
         } else {
            this.bluetooth = value;
         }

         this.bitField0 |= 262144;
         return this;
      }

      public boolean hasWifi() {
         return (this.bitField0 & 524288) == 524288;
      }

      public Wifi getWifi() {
         return this.wifi;
      }

      public Builder setWifi(Wifi value) {
         Objects.requireNonNull(value);
         this.wifi = value;
         this.bitField0 |= 524288;
         return this;
      }

      /**
       * Bit 19 (524288) guard. Wifi.builderFrom seeds the merge.
       */
      public Builder mergeWifi(Wifi value) {
         if ((this.bitField0 & 524288) == 524288 && this.wifi != Wifi.getDefaultInstance()) {
            app.proto.messages.Wifi.Builder builder = Wifi.builderFrom(this.wifi);
            builder.mergeFrom(value);
            this.wifi = builder.buildPartial();
         } else {
            this.wifi = value;
         }

         this.bitField0 |= 524288;
         return this;
      }

      public boolean hasCellular() {
         return (this.bitField0 & 1048576) == 1048576;
      }

      public TimestampRange getCellular() {
         return this.cellular;
      }

      public Builder setCellular(TimestampRange value) {
         Objects.requireNonNull(value);
         this.cellular = value;
         this.bitField0 |= 1048576;
         return this;
      }

      /**
       * Bit 20 (1048576) guard. TimestampRange.toBuilderFrom seeds the merge of cellular.
       */
      public Builder mergeCellular(TimestampRange value) {
         if ((this.bitField0 & 1048576) == 1048576 && this.cellular != TimestampRange.getDefaultInstance()) {
            app.proto.messages.TimestampRange.Builder builder = TimestampRange.toBuilderFrom(this.cellular);
            builder.mergeFrom(value);
            this.cellular = builder.buildPartial();
         } else {
            this.cellular = value;
         }

         this.bitField0 |= 1048576;
         return this;
      }

      public boolean hasHardware() {
         return (this.bitField0 & 2097152) == 2097152;
      }

      public LongPairMessage getHardware() {
         return this.hardware;
      }

      public Builder setHardware(LongPairMessage value) {
         Objects.requireNonNull(value);
         this.hardware = value;
         this.bitField0 |= 2097152;
         return this;
      }

      /**
       * Bit 21 (2097152) guard. LongPairMessage uses newBuilderFrom, mergeFromMessage and
       * buildMessage.
       */
      public Builder mergeHardware(LongPairMessage value) {
         if ((this.bitField0 & 2097152) == 2097152 && this.hardware != LongPairMessage.getDefaultInstance()) {
            app.proto.messages.LongPairMessage.LongPairMessageBuilder builder = LongPairMessage.newBuilderFrom(this.hardware);
            builder.mergeFromMessage(value);
            this.hardware = builder.buildMessage();
         } else {
            this.hardware = value;
         }

         this.bitField0 |= 2097152;
         return this;
      }

      public boolean hasAccessibility() {
         return (this.bitField0 & 4194304) == 4194304;
      }

      public Interval getAccessibility() {
         return this.accessibility;
      }

      public Builder setAccessibility(Interval value) {
         Objects.requireNonNull(value);
         this.accessibility = value;
         this.bitField0 |= 4194304;
         return this;
      }

      /**
       * Bit 22 (4194304) guard. Interval.newBuilder(this.accessibility) seeds an IntervalBuilder.
       */
      public Builder mergeAccessibility(Interval value) {
         if ((this.bitField0 & 4194304) == 4194304 && this.accessibility != Interval.getDefaultInstance()) {
            app.proto.messages.Interval.IntervalBuilder builder = Interval.newBuilder(this.accessibility);
            builder.mergeFrom(value);
            this.accessibility = builder.buildPartial();
         } else {
            this.accessibility = value;
         }

         this.bitField0 |= 4194304;
         return this;
      }

      public boolean hasLanguage() {
         return (this.bitField0 & 8388608) == 8388608;
      }

      public Range getLanguage() {
         return this.language;
      }

      public Builder setLanguage(Range value) {
         Objects.requireNonNull(value);
         this.language = value;
         this.bitField0 |= 8388608;
         return this;
      }

      /**
       * Bit 23 (8388608) guard. Range.builderOf seeds the merge of language.
       */
      public Builder mergeLanguage(Range value) {
         if ((this.bitField0 & 8388608) == 8388608 && this.language != Range.getDefaultInstance()) {
            app.proto.messages.Range.RangeBuilder builder = Range.builderOf(this.language);
            builder.mergeFrom(value);
            this.language = builder.buildPartial();
         } else {
            this.language = value;
         }

         this.bitField0 |= 8388608;
         return this;
      }

      public boolean hasInput() {
         return (this.bitField0 & 16777216) == 16777216;
      }

      public MetricSample getInput() {
         return this.input;
      }

      public Builder setInput(MetricSample value) {
         Objects.requireNonNull(value);
         this.input = value;
         this.bitField0 |= 16777216;
         return this;
      }

      /**
       * Bit 24 (16777216) guard. MetricSample.builderFrom seeds the merge of input.
       */
      public Builder mergeInput(MetricSample value) {
         if ((this.bitField0 & 16777216) == 16777216 && this.input != MetricSample.getDefaultInstance()) {
            app.proto.messages.MetricSample.Builder builder = MetricSample.builderFrom(this.input);
            builder.mergeFrom(value);
            this.input = builder.buildPartial();
         } else {
            this.input = value;
         }

         this.bitField0 |= 16777216;
         return this;
      }

      public boolean hasOutput() {
         return (this.bitField0 & 33554432) == 33554432;
      }

      public IntLongMessage getOutput() {
         return this.output;
      }

      public Builder setOutput(IntLongMessage value) {
         Objects.requireNonNull(value);
         this.output = value;
         this.bitField0 |= 33554432;
         return this;
      }

      /**
       * Bit 25 (33554432) guard. IntLongMessage.newBuilderFrom seeds the merge of output.
       */
      public Builder mergeOutput(IntLongMessage value) {
         if ((this.bitField0 & 33554432) == 33554432 && this.output != IntLongMessage.getDefaultInstance()) {
            app.proto.messages.IntLongMessage.Builder builder = IntLongMessage.newBuilderFrom(this.output);
            builder.mergeFrom(value);
            this.output = builder.buildPartial();
         } else {
            this.output = value;
         }

         this.bitField0 |= 33554432;
         return this;
      }

      public boolean hasPower() {
         return (this.bitField0 & 67108864) == 67108864;
      }

      public Counter getPower() {
         return this.power;
      }

      public Builder setPower(Counter value) {
         Objects.requireNonNull(value);
         this.power = value;
         this.bitField0 |= 67108864;
         return this;
      }

      /**
       * Bit 26 (67108864) guard. Counter.newBuilder(this.power) seeds a CounterBuilder.
       */
      public Builder mergePower(Counter value) {
         if ((this.bitField0 & 67108864) == 67108864 && this.power != Counter.getDefaultInstance()) {
            app.proto.messages.Counter.CounterBuilder builder = Counter.newBuilder(this.power);
            builder.mergeFrom(value);
            this.power = builder.buildPartial();
         } else {
            this.power = value;
         }

         this.bitField0 |= 67108864;
         return this;
      }

      public boolean hasTheme() {
         return (this.bitField0 & 134217728) == 134217728;
      }

      public Tick getTheme() {
         return this.theme;
      }

      public Builder setTheme(Tick value) {
         Objects.requireNonNull(value);
         this.theme = value;
         this.bitField0 |= 134217728;
         return this;
      }

      /**
       * Bit 27 (134217728) guard. Tick.newBuilderFrom seeds it, and the merged theme is stored
       * from build().
       */
      public Builder mergeTheme(Tick value) {
         if ((this.bitField0 & 134217728) == 134217728 && this.theme != Tick.getDefaultInstance()) {
            app.proto.messages.Tick.TickBuilder builder = Tick.newBuilderFrom(this.theme);
            builder.mergeFrom(value);
            this.theme = builder.build();
         } else {
            this.theme = value;
         }

         this.bitField0 |= 134217728;
         return this;
      }

      public boolean hasUpdate() {
         return (this.bitField0 & 268435456) == 268435456;
      }

      public Update getUpdate() {
         return this.update;
      }

      public Builder setUpdate(Update value) {
         Objects.requireNonNull(value);
         this.update = value;
         this.bitField0 |= 268435456;
         return this;
      }

      /**
       * Bit 28 (268435456) guard. Update.builderFrom seeds the merge.
       */
      public Builder mergeUpdate(Update value) {
         if ((this.bitField0 & 268435456) == 268435456 && this.update != Update.getDefaultInstance()) {
            app.proto.messages.Update.Builder builder = Update.builderFrom(this.update);
            builder.mergeFrom(value);
            this.update = builder.buildPartial();
         } else {
            this.update = value;
         }

         this.bitField0 |= 268435456;
         return this;
      }

      public boolean hasBackup() {
         return (this.bitField0 & 536870912) == 536870912;
      }

      public TrackPoint getBackup() {
         return this.backup;
      }

      public Builder setBackup(TrackPoint value) {
         Objects.requireNonNull(value);
         this.backup = value;
         this.bitField0 |= 536870912;
         return this;
      }

      /**
       * Bit 29 (536870912) guard. TrackPoint.newBuilderFrom seeds it, and the result comes from
       * build().
       */
      public Builder mergeBackup(TrackPoint value) {
         if ((this.bitField0 & 536870912) == 536870912 && this.backup != TrackPoint.getDefaultInstance()) {
            app.proto.messages.TrackPoint.TrackPointBuilder builder = TrackPoint.newBuilderFrom(this.backup);
            builder.mergeFrom(value);
            this.backup = builder.build();
         } else {
            this.backup = value;
         }

         this.bitField0 |= 536870912;
         return this;
      }

      public boolean hasSync() {
         return (this.bitField0 & 1073741824) == 1073741824;
      }

      public SingleValue getSync() {
         return this.sync;
      }

      public Builder setSync(SingleValue value) {
         Objects.requireNonNull(value);
         this.sync = value;
         this.bitField0 |= 1073741824;
         return this;
      }

      /**
       * Bit 30 (1073741824) guard. SingleValue.newBuilderFrom seeds the merge of sync.
       */
      public Builder mergeSync(SingleValue value) {
         if ((this.bitField0 & 1073741824) == 1073741824 && this.sync != SingleValue.getDefaultInstance()) {
            app.proto.messages.SingleValue.Builder builder = SingleValue.newBuilderFrom(this.sync);
            builder.mergeFrom(value);
            this.sync = builder.buildPartial();
         } else {
            this.sync = value;
         }

         this.bitField0 |= 1073741824;
         return this;
      }

      public boolean hasAccount() {
         return (this.bitField0 & -2147483648) == -2147483648;
      }

      public PlainLong getAccount() {
         return this.account;
      }

      /**
       * ORs in the negative literal, which sets only the sign bit of bitField0, after the null
       * check passes.
       */
      public Builder setAccount(PlainLong value) {
         Objects.requireNonNull(value);
         this.account = value;
         this.bitField0 |= -2147483648;
         return this;
      }

      /**
       * The sign-bit guard works because the AND keeps the negative value when the bit is set.
       * PlainLong.newBuilder(this.account) seeds the merge.
       */
      public Builder mergeAccount(PlainLong value) {
         if ((this.bitField0 & -2147483648) == -2147483648 && this.account != PlainLong.getDefaultInstance()) {
            app.proto.messages.PlainLong.Builder builder = PlainLong.newBuilder(this.account);
            builder.mergeFrom(value);
            this.account = builder.buildPartial();
         } else {
            this.account = value;
         }

         this.bitField0 |= -2147483648;
         return this;
      }

      public boolean hasProfile() {
         return (this.bitField1 & 1) == 1;
      }

      public Timestamp getProfile() {
         return this.profile;
      }

      public Builder setProfile(Timestamp value) {
         Objects.requireNonNull(value);
         this.profile = value;
         this.bitField1 |= 1;
         return this;
      }

      /**
       * Bit 0 of bitField1 guard. Timestamp.newBuilder(this.profile) seeds a TimestampBuilder.
       */
      public Builder mergeProfile(Timestamp value) {
         if ((this.bitField1 & 1) == 1 && this.profile != Timestamp.getDefaultInstance()) {
            app.proto.messages.Timestamp.TimestampBuilder builder = Timestamp.newBuilder(this.profile);
            builder.mergeFrom(value);
            this.profile = builder.buildPartial();
         } else {
            this.profile = value;
         }

         this.bitField1 |= 1;
         return this;
      }

      public boolean hasHistory() {
         return (this.bitField1 & 2) == 2;
      }

      public LongListMessage getHistory() {
         return this.history;
      }

      public Builder setHistory(LongListMessage value) {
         Objects.requireNonNull(value);
         this.history = value;
         this.bitField1 |= 2;
         return this;
      }

      /**
       * Bit 1 (2) of bitField1 guard. LongListMessage.newBuilderFrom seeds it, and history is
       * stored from build().
       */
      public Builder mergeHistory(LongListMessage value) {
         if ((this.bitField1 & 2) == 2 && this.history != LongListMessage.getDefaultInstance()) {
            app.proto.messages.LongListMessage.Builder builder = LongListMessage.newBuilderFrom(this.history);
            builder.mergeFrom(value);
            this.history = builder.build();
         } else {
            this.history = value;
         }

         this.bitField1 |= 2;
         return this;
      }

      public boolean hasFavorites() {
         return (this.bitField1 & 4) == 4;
      }

      public Pulse getFavorites() {
         return this.favorites;
      }

      public Builder setFavorites(Pulse value) {
         Objects.requireNonNull(value);
         this.favorites = value;
         this.bitField1 |= 4;
         return this;
      }

      /**
       * Bit 2 (4) guard. Pulse.builderOf seeds it, and buildChecked produces the stored favorites.
       */
      public Builder mergeFavorites(Pulse value) {
         if ((this.bitField1 & 4) == 4 && this.favorites != Pulse.getDefaultInstance()) {
            Pulse.PulseBuilder builder = Pulse.builderOf(this.favorites);
            builder.mergeFrom(value);
            this.favorites = builder.buildChecked();
         } else {
            this.favorites = value;
         }

         this.bitField1 |= 4;
         return this;
      }

      public boolean hasShortcuts() {
         return (this.bitField1 & 8) == 8;
      }

      public Stats2 getShortcuts() {
         return this.shortcuts;
      }

      public Builder setShortcuts(Stats2 value) {
         Objects.requireNonNull(value);
         this.shortcuts = value;
         this.bitField1 |= 8;
         return this;
      }

      /**
       * Bit 3 (8) guard. Stats2.builderFrom seeds the merge of shortcuts.
       */
      public Builder mergeShortcuts(Stats2 value) {
         if ((this.bitField1 & 8) == 8 && this.shortcuts != Stats2.getDefaultInstance()) {
            app.proto.messages.Stats2.Builder builder = Stats2.builderFrom(this.shortcuts);
            builder.mergeFrom(value);
            this.shortcuts = builder.buildPartial();
         } else {
            this.shortcuts = value;
         }

         this.bitField1 |= 8;
         return this;
      }

      public boolean hasKeyboard() {
         return (this.bitField1 & 16) == 16;
      }

      public Sample2 getKeyboard() {
         return this.keyboard;
      }

      public Builder setKeyboard(Sample2 value) {
         Objects.requireNonNull(value);
         this.keyboard = value;
         this.bitField1 |= 16;
         return this;
      }

      /**
       * Bit 4 (16) guard. Sample2.newBuilderFrom seeds the merge of keyboard.
       */
      public Builder mergeKeyboard(Sample2 value) {
         if ((this.bitField1 & 16) == 16 && this.keyboard != Sample2.getDefaultInstance()) {
            app.proto.messages.Sample2.Builder builder = Sample2.newBuilderFrom(this.keyboard);
            builder.mergeFrom(value);
            this.keyboard = builder.buildPartial();
         } else {
            this.keyboard = value;
         }

         this.bitField1 |= 16;
         return this;
      }

      public boolean hasGestures() {
         return (this.bitField1 & 32) == 32;
      }

      public Gestures getGestures() {
         return this.gestures;
      }

      public Builder setGestures(Gestures value) {
         Objects.requireNonNull(value);
         this.gestures = value;
         this.bitField1 |= 32;
         return this;
      }

      /**
       * Bit 5 (32) guard. Gestures.createBuilder(this.gestures) seeds the merge.
       */
      public Builder mergeGestures(Gestures value) {
         if ((this.bitField1 & 32) == 32 && this.gestures != Gestures.getDefaultInstance()) {
            app.proto.messages.Gestures.Builder builder = Gestures.createBuilder(this.gestures);
            builder.mergeFrom(value);
            this.gestures = builder.buildPartial();
         } else {
            this.gestures = value;
         }

         this.bitField1 |= 32;
         return this;
      }

      public boolean hasDiagnostics() {
         return (this.bitField1 & 64) == 64;
      }

      public LongPairMessage2 getDiagnostics() {
         return this.diagnostics;
      }

      public Builder setDiagnostics(LongPairMessage2 value) {
         Objects.requireNonNull(value);
         this.diagnostics = value;
         this.bitField1 |= 64;
         return this;
      }

      /**
       * Bit 6 (64) guard. LongPairMessage2.builderFrom seeds the merge of diagnostics.
       */
      public Builder mergeDiagnostics(LongPairMessage2 value) {
         if ((this.bitField1 & 64) == 64 && this.diagnostics != LongPairMessage2.getDefaultInstance()) {
            app.proto.messages.LongPairMessage2.Builder builder = LongPairMessage2.builderFrom(this.diagnostics);
            builder.mergeFrom(value);
            this.diagnostics = builder.buildPartial();
         } else {
            this.diagnostics = value;
         }

         this.bitField1 |= 64;
         return this;
      }

      public boolean hasDataUsage() {
         return (this.bitField1 & 128) == 128;
      }

      public Sample5 getDataUsage() {
         return this.dataUsage;
      }

      public Builder setDataUsage(Sample5 value) {
         Objects.requireNonNull(value);
         this.dataUsage = value;
         this.bitField1 |= 128;
         return this;
      }

      /**
       * Bit 7 (128) guard, compared against Sample5.defaultInstance(). Sample5.builderFrom seeds
       * the merge.
       */
      public Builder mergeDataUsage(Sample5 value) {
         if ((this.bitField1 & 128) == 128 && this.dataUsage != Sample5.defaultInstance()) {
            app.proto.messages.Sample5.Builder builder = Sample5.builderFrom(this.dataUsage);
            builder.mergeFrom(value);
            this.dataUsage = builder.buildPartial();
         } else {
            this.dataUsage = value;
         }

         this.bitField1 |= 128;
         return this;
      }

      public boolean hasPrinting() {
         return (this.bitField1 & 256) == 256;
      }

      public SyncMessage getPrinting() {
         return this.printing;
      }

      public Builder setPrinting(SyncMessage value) {
         Objects.requireNonNull(value);
         this.printing = value;
         this.bitField1 |= 256;
         return this;
      }

      /**
       * Bit 8 (256) guard. SyncMessage.newBuilder(this.printing) seeds a SyncMessageBuilder.
       */
      public Builder mergePrinting(SyncMessage value) {
         if ((this.bitField1 & 256) == 256 && this.printing != SyncMessage.getDefaultInstance()) {
            app.proto.messages.SyncMessage.SyncMessageBuilder builder = SyncMessage.newBuilder(this.printing);
            builder.mergeFrom(value);
            this.printing = builder.buildPartial();
         } else {
            this.printing = value;
         }

         this.bitField1 |= 256;
         return this;
      }

      public boolean hasCalendar() {
         return (this.bitField1 & 512) == 512;
      }

      public Calendar2 getCalendar() {
         return this.calendar;
      }

      public Builder setCalendar(Calendar2 value) {
         Objects.requireNonNull(value);
         this.calendar = value;
         this.bitField1 |= 512;
         return this;
      }

      /**
       * Bit 9 (512) guard. Calendar2.builderFrom seeds the merge.
       */
      public Builder mergeCalendar(Calendar2 value) {
         if ((this.bitField1 & 512) == 512 && this.calendar != Calendar2.getDefaultInstance()) {
            app.proto.messages.Calendar2.Builder builder = Calendar2.builderFrom(this.calendar);
            builder.mergeFrom(value);
            this.calendar = builder.buildPartial();
         } else {
            this.calendar = value;
         }

         this.bitField1 |= 512;
         return this;
      }

      public boolean hasContacts() {
         return (this.bitField1 & 1024) == 1024;
      }

      public Contacts getContacts() {
         return this.contacts;
      }

      public Builder setContacts(Contacts value) {
         Objects.requireNonNull(value);
         this.contacts = value;
         this.bitField1 |= 1024;
         return this;
      }

      /**
       * Bit 10 (1024) guard. Contacts.builderFrom seeds the merge.
       */
      public Builder mergeContacts(Contacts value) {
         if ((this.bitField1 & 1024) == 1024 && this.contacts != Contacts.getDefaultInstance()) {
            app.proto.messages.Contacts.Builder builder = Contacts.builderFrom(this.contacts);
            builder.mergeFrom(value);
            this.contacts = builder.buildPartial();
         } else {
            this.contacts = value;
         }

         this.bitField1 |= 1024;
         return this;
      }

      public boolean hasReminders() {
         return (this.bitField1 & 2048) == 2048;
      }

      public Usage getReminders() {
         return this.reminders;
      }

      /**
       * Same guard shape, with Usage's own method names: copyToBuilder seeds the sub-builder,
       * mergeUsage combines and buildUsage produces the value. Bit 11 (2048) of bitField1 is set
       * in both branches.
       */
      public Builder mergeReminders(Usage value) {
         if ((this.bitField1 & 2048) == 2048 && this.reminders != Usage.getDefaultInstance()) {
            app.proto.messages.Usage.UsageBuilder builder = Usage.copyToBuilder(this.reminders);
            builder.mergeUsage(value);
            this.reminders = builder.buildUsage();
         } else {
            this.reminders = value;
         }

         this.bitField1 |= 2048;
         return this;
      }

      public boolean hasMedia() {
         return (this.bitField1 & 4096) == 4096;
      }

      public SignedLong getMedia() {
         return this.media;
      }

      public Builder setMedia(SignedLong value) {
         Objects.requireNonNull(value);
         this.media = value;
         this.bitField1 |= 4096;
         return this;
      }

      /**
       * Bit 12 (4096) guard. SignedLong.newBuilder(this.media) seeds the merge.
       */
      public Builder mergeMedia(SignedLong value) {
         if ((this.bitField1 & 4096) == 4096 && this.media != SignedLong.getDefaultInstance()) {
            app.proto.messages.SignedLong.Builder builder = SignedLong.newBuilder(this.media);
            builder.mergeFrom(value);
            this.media = builder.buildPartial();
         } else {
            this.media = value;
         }

         this.bitField1 |= 4096;
         return this;
      }

      public boolean hasTracking() {
         return (this.bitField1 & 8192) == 8192;
      }

      public NestedMessage getTracking() {
         return this.tracking;
      }

      public Builder setTracking(NestedMessage value) {
         Objects.requireNonNull(value);
         this.tracking = value;
         this.bitField1 |= 8192;
         return this;
      }

      /**
       * Bit 13 (8192) guard. NestedMessage.newBuilder(this.tracking) seeds the merge.
       */
      public Builder mergeTracking(NestedMessage value) {
         if ((this.bitField1 & 8192) == 8192 && this.tracking != NestedMessage.getDefaultInstance()) {
            app.proto.messages.NestedMessage.Builder builder = NestedMessage.newBuilder(this.tracking);
            builder.mergeFrom(value);
            this.tracking = builder.buildPartial();
         } else {
            this.tracking = value;
         }

         this.bitField1 |= 8192;
         return this;
      }

      public boolean hasSharing() {
         return (this.bitField1 & 16384) == 16384;
      }

      public Stamp getSharing() {
         return this.sharing;
      }

      public Builder setSharing(Stamp value) {
         Objects.requireNonNull(value);
         this.sharing = value;
         this.bitField1 |= 16384;
         return this;
      }

      /**
       * Bit 14 (16384) guard. Stamp's copyToBuilder, mergeStamp and buildStamp replace the usual
       * names.
       */
      public Builder mergeSharing(Stamp value) {
         if ((this.bitField1 & 16384) == 16384 && this.sharing != Stamp.getDefaultInstance()) {
            app.proto.messages.Stamp.StampBuilder builder = Stamp.copyToBuilder(this.sharing);
            builder.mergeStamp(value);
            this.sharing = builder.buildStamp();
         } else {
            this.sharing = value;
         }

         this.bitField1 |= 16384;
         return this;
      }

      public boolean hasPermissions() {
         return (this.bitField1 & '耀') == '耀';
      }

      public Sample getPermissions() {
         return this.permissions;
      }

      /**
       * Null check first, then the 32768 char mask marks permissions in bitField1.
       */
      public Builder setPermissions(Sample value) {
         Objects.requireNonNull(value);
         this.permissions = value;
         this.bitField1 |= '耀';
         return this;
      }

      /**
       * Guard on the 32768 bit against Sample.defaultInstance(). Merging uses builderFrom and
       * mergeFromMessage.
       */
      public Builder mergePermissions(Sample value) {
         if ((this.bitField1 & '耀') == '耀' && this.permissions != Sample.defaultInstance()) {
            app.proto.messages.Sample.Builder builder = Sample.builderFrom(this.permissions);
            builder.mergeFromMessage(value);
            this.permissions = builder.buildPartial();
         } else {
            this.permissions = value;
         }

         this.bitField1 |= '耀';
         return this;
      }

      public boolean hasSubtitles() {
         return (this.bitField1 & 65536) == 65536;
      }

      public Stats getSubtitles() {
         return this.subtitles;
      }

      public Builder setSubtitles(Stats value) {
         Objects.requireNonNull(value);
         this.subtitles = value;
         this.bitField1 |= 65536;
         return this;
      }

      /**
       * Bit 16 (65536) guard. Stats.builderOf seeds a StatsBuilder for subtitles.
       */
      public Builder mergeSubtitles(Stats value) {
         if ((this.bitField1 & 65536) == 65536 && this.subtitles != Stats.getDefaultInstance()) {
            app.proto.messages.Stats.StatsBuilder builder = Stats.builderOf(this.subtitles);
            builder.mergeFrom(value);
            this.subtitles = builder.buildPartial();
         } else {
            this.subtitles = value;
         }

         this.bitField1 |= 65536;
         return this;
      }

      public boolean hasEqualizer() {
         return (this.bitField1 & 131072) == 131072;
      }

      public MetricSample2 getEqualizer() {
         return this.equalizer;
      }

      public Builder setEqualizer(MetricSample2 value) {
         Objects.requireNonNull(value);
         this.equalizer = value;
         this.bitField1 |= 131072;
         return this;
      }

      /**
       * Bit 17 (131072) guard. MetricSample2.newBuilder(this.equalizer) seeds the merge.
       */
      public Builder mergeEqualizer(MetricSample2 value) {
         if ((this.bitField1 & 131072) == 131072 && this.equalizer != MetricSample2.getDefaultInstance()) {
            app.proto.messages.MetricSample2.MetricSampleBuilder builder = MetricSample2.newBuilder(this.equalizer);
            builder.mergeFrom(value);
            this.equalizer = builder.buildPartial();
         } else {
            this.equalizer = value;
         }

         this.bitField1 |= 131072;
         return this;
      }

      public boolean hasVolume() {
         return (this.bitField1 & 262144) == 262144;
      }

      public Batch2 getVolume() {
         return this.volume;
      }

      public Builder setVolume(Batch2 value) {
         Objects.requireNonNull(value);
         this.volume = value;
         this.bitField1 |= 262144;
         return this;
      }

      /**
       * Bit 18 (262144) guard. Batch2.newBuilder(this.volume) seeds a BatchBuilder.
       */
      public Builder mergeVolume(Batch2 value) {
         if ((this.bitField1 & 262144) == 262144 && this.volume != Batch2.getDefaultInstance()) {
            app.proto.messages.Batch2.BatchBuilder builder = Batch2.newBuilder(this.volume);
            builder.mergeFrom(value);
            this.volume = builder.buildPartial();
         } else {
            this.volume = value;
         }

         this.bitField1 |= 262144;
         return this;
      }

      public boolean hasRingtone() {
         return (this.bitField1 & 524288) == 524288;
      }

      public LongValueMessage3 getRingtone() {
         return this.ringtone;
      }

      public Builder setRingtone(LongValueMessage3 value) {
         Objects.requireNonNull(value);
         this.ringtone = value;
         this.bitField1 |= 524288;
         return this;
      }

      /**
       * Bit 19 (524288) guard. LongValueMessage3.newBuilder(this.ringtone) seeds the merge.
       */
      public Builder mergeRingtone(LongValueMessage3 value) {
         if ((this.bitField1 & 524288) == 524288 && this.ringtone != LongValueMessage3.getDefaultInstance()) {
            app.proto.messages.LongValueMessage3.Builder builder = LongValueMessage3.newBuilder(this.ringtone);
            builder.mergeFrom(value);
            this.ringtone = builder.buildPartial();
         } else {
            this.ringtone = value;
         }

         this.bitField1 |= 524288;
         return this;
      }

      public boolean hasVibration() {
         return (this.bitField1 & 1048576) == 1048576;
      }

      public Samples getVibration() {
         return this.vibration;
      }

      public Builder setVibration(Samples value) {
         Objects.requireNonNull(value);
         this.vibration = value;
         this.bitField1 |= 1048576;
         return this;
      }

      /**
       * Bit 20 (1048576) guard. Samples.builderOf seeds the merge of vibration.
       */
      public Builder mergeVibration(Samples value) {
         if ((this.bitField1 & 1048576) == 1048576 && this.vibration != Samples.getDefaultInstance()) {
            app.proto.messages.Samples.SamplesBuilder builder = Samples.builderOf(this.vibration);
            builder.mergeFrom(value);
            this.vibration = builder.buildPartial();
         } else {
            this.vibration = value;
         }

         this.bitField1 |= 1048576;
         return this;
      }

      public boolean hasWallpaper() {
         return (this.bitField1 & 2097152) == 2097152;
      }

      public LongListMessage5 getWallpaper() {
         return this.wallpaper;
      }

      public Builder setWallpaper(LongListMessage5 value) {
         Objects.requireNonNull(value);
         this.wallpaper = value;
         this.bitField1 |= 2097152;
         return this;
      }

      /**
       * Bit 21 (2097152) guard. LongListMessage5.newBuilderFrom seeds the merge of wallpaper.
       */
      public Builder mergeWallpaper(LongListMessage5 value) {
         if ((this.bitField1 & 2097152) == 2097152 && this.wallpaper != LongListMessage5.getDefaultInstance()) {
            app.proto.messages.LongListMessage5.Builder builder = LongListMessage5.newBuilderFrom(this.wallpaper);
            builder.mergeFrom(value);
            this.wallpaper = builder.buildPartial();
         } else {
            this.wallpaper = value;
         }

         this.bitField1 |= 2097152;
         return this;
      }

      public boolean hasFonts() {
         return (this.bitField1 & 4194304) == 4194304;
      }

      public TimedValue getFonts() {
         return this.fonts;
      }

      public Builder setFonts(TimedValue value) {
         Objects.requireNonNull(value);
         this.fonts = value;
         this.bitField1 |= 4194304;
         return this;
      }

      /**
       * Bit 22 (4194304) guard. TimedValue.newBuilder(this.fonts) seeds the merge.
       */
      public Builder mergeFonts(TimedValue value) {
         if ((this.bitField1 & 4194304) == 4194304 && this.fonts != TimedValue.getDefaultInstance()) {
            app.proto.messages.TimedValue.TimedValueBuilder builder = TimedValue.newBuilder(this.fonts);
            builder.mergeFrom(value);
            this.fonts = builder.buildPartial();
         } else {
            this.fonts = value;
         }

         this.bitField1 |= 4194304;
         return this;
      }

      public boolean hasDateTime() {
         return (this.bitField1 & 8388608) == 8388608;
      }

      public Counter2 getDateTime() {
         return this.dateTime;
      }

      public Builder setDateTime(Counter2 value) {
         Objects.requireNonNull(value);
         this.dateTime = value;
         this.bitField1 |= 8388608;
         return this;
      }

      /**
       * Bit 23 (8388608) guard. Counter2.builderFrom seeds the merge of dateTime.
       */
      public Builder mergeDateTime(Counter2 value) {
         if ((this.bitField1 & 8388608) == 8388608 && this.dateTime != Counter2.getDefaultInstance()) {
            app.proto.messages.Counter2.CounterBuilder builder = Counter2.builderFrom(this.dateTime);
            builder.mergeFrom(value);
            this.dateTime = builder.buildPartial();
         } else {
            this.dateTime = value;
         }

         this.bitField1 |= 8388608;
         return this;
      }

      public boolean hasTimeZone() {
         return (this.bitField1 & 16777216) == 16777216;
      }

      public Tally getTimeZone() {
         return this.timeZone;
      }

      public Builder setTimeZone(Tally value) {
         Objects.requireNonNull(value);
         this.timeZone = value;
         this.bitField1 |= 16777216;
         return this;
      }

      /**
       * Bit 24 (16777216) guard. Tally's copyToBuilder, mergeTally and buildTally are used, as in
       * the parser's timeZone case.
       */
      public Builder mergeTimeZone(Tally value) {
         if ((this.bitField1 & 16777216) == 16777216 && this.timeZone != Tally.getDefaultInstance()) {
            app.proto.messages.Tally.TallyBuilder builder = Tally.copyToBuilder(this.timeZone);
            builder.mergeTally(value);
            this.timeZone = builder.buildTally();
         } else {
            this.timeZone = value;
         }

         this.bitField1 |= 16777216;
         return this;
      }

      public boolean hasRegion() {
         return (this.bitField1 & 33554432) == 33554432;
      }

      public Region getRegion() {
         return this.region;
      }

      public Builder setRegion(Region value) {
         Objects.requireNonNull(value);
         this.region = value;
         this.bitField1 |= 33554432;
         return this;
      }

      /**
       * Bit 25 (33554432) guard. Region.builderFrom seeds the merge.
       */
      public Builder mergeRegion(Region value) {
         if ((this.bitField1 & 33554432) == 33554432 && this.region != Region.getDefaultInstance()) {
            app.proto.messages.Region.Builder builder = Region.builderFrom(this.region);
            builder.mergeFrom(value);
            this.region = builder.buildPartial();
         } else {
            this.region = value;
         }

         this.bitField1 |= 33554432;
         return this;
      }

      public boolean hasLocale() {
         return (this.bitField1 & 67108864) == 67108864;
      }

      public SampleRecord getLocale() {
         return this.locale;
      }

      public Builder setLocale(SampleRecord value) {
         Objects.requireNonNull(value);
         this.locale = value;
         this.bitField1 |= 67108864;
         return this;
      }

      /**
       * Bit 26 (67108864) guard. SampleRecord.newBuilderFrom seeds the merge of locale.
       */
      public Builder mergeLocale(SampleRecord value) {
         if ((this.bitField1 & 67108864) == 67108864 && this.locale != SampleRecord.getDefaultInstance()) {
            app.proto.messages.SampleRecord.SampleRecordBuilder builder = SampleRecord.newBuilderFrom(this.locale);
            builder.mergeFrom(value);
            this.locale = builder.buildPartial();
         } else {
            this.locale = value;
         }

         this.bitField1 |= 67108864;
         return this;
      }

      public boolean hasInputMethod() {
         return (this.bitField1 & 134217728) == 134217728;
      }

      public LongIntMessage getInputMethod() {
         return this.inputMethod;
      }

      public Builder setInputMethod(LongIntMessage value) {
         Objects.requireNonNull(value);
         this.inputMethod = value;
         this.bitField1 |= 134217728;
         return this;
      }

      /**
       * Bit 27 (134217728) guard. LongIntMessage.builderFrom seeds the merge of inputMethod.
       */
      public Builder mergeInputMethod(LongIntMessage value) {
         if ((this.bitField1 & 134217728) == 134217728 && this.inputMethod != LongIntMessage.getDefaultInstance()) {
            app.proto.messages.LongIntMessage.Builder builder = LongIntMessage.builderFrom(this.inputMethod);
            builder.mergeFrom(value);
            this.inputMethod = builder.buildPartial();
         } else {
            this.inputMethod = value;
         }

         this.bitField1 |= 134217728;
         return this;
      }

      public boolean hasMagnification() {
         return (this.bitField1 & 268435456) == 268435456;
      }

      public Reading2 getMagnification() {
         return this.magnification;
      }

      public Builder setMagnification(Reading2 value) {
         Objects.requireNonNull(value);
         this.magnification = value;
         this.bitField1 |= 268435456;
         return this;
      }

      /**
       * Bit 28 (268435456) guard. Reading2.newBuilderFrom seeds the merge of magnification.
       */
      public Builder mergeMagnification(Reading2 value) {
         if ((this.bitField1 & 268435456) == 268435456 && this.magnification != Reading2.getDefaultInstance()) {
            app.proto.messages.Reading2.ReadingBuilder builder = Reading2.newBuilderFrom(this.magnification);
            builder.mergeFrom(value);
            this.magnification = builder.buildPartial();
         } else {
            this.magnification = value;
         }

         this.bitField1 |= 268435456;
         return this;
      }

      public boolean hasHapticFeedback() {
         return (this.bitField1 & 536870912) == 536870912;
      }

      public LongListMessage4 getHapticFeedback() {
         return this.hapticFeedback;
      }

      public Builder setHapticFeedback(LongListMessage4 value) {
         Objects.requireNonNull(value);
         this.hapticFeedback = value;
         this.bitField1 |= 536870912;
         return this;
      }

      /**
       * Bit 29 (536870912) guard. LongListMessage4.builderFrom seeds the merge of hapticFeedback.
       */
      public Builder mergeHapticFeedback(LongListMessage4 value) {
         if ((this.bitField1 & 536870912) == 536870912 && this.hapticFeedback != LongListMessage4.getDefaultInstance()) {
            app.proto.messages.LongListMessage4.Builder builder = LongListMessage4.builderFrom(this.hapticFeedback);
            builder.mergeFrom(value);
            this.hapticFeedback = builder.buildPartial();
         } else {
            this.hapticFeedback = value;
         }

         this.bitField1 |= 536870912;
         return this;
      }

      public boolean hasScreenReader() {
         return (this.bitField1 & 1073741824) == 1073741824;
      }

      public PackedLongListMessage getScreenReader() {
         return this.screenReader;
      }

      public Builder setScreenReader(PackedLongListMessage value) {
         Objects.requireNonNull(value);
         this.screenReader = value;
         this.bitField1 |= 1073741824;
         return this;
      }

      /**
       * Bit 30 (1073741824) guard. PackedLongListMessage.builderFrom seeds the merge of
       * screenReader.
       */
      public Builder mergeScreenReader(PackedLongListMessage value) {
         if ((this.bitField1 & 1073741824) == 1073741824 && this.screenReader != PackedLongListMessage.getDefaultInstance()) {
            app.proto.messages.PackedLongListMessage.Builder builder = PackedLongListMessage.builderFrom(this.screenReader);
            builder.mergeFrom(value);
            this.screenReader = builder.buildPartial();
         } else {
            this.screenReader = value;
         }

         this.bitField1 |= 1073741824;
         return this;
      }

      public boolean hasNumberFormat() {
         return (this.bitField1 & -2147483648) == -2147483648;
      }

      public LongListMessage2 getNumberFormat() {
         return this.numberFormat;
      }

      /**
       * ORs in the negative literal, which sets only the sign bit of bitField1 for numberFormat.
       */
      public Builder setNumberFormat(LongListMessage2 value) {
         Objects.requireNonNull(value);
         this.numberFormat = value;
         this.bitField1 |= -2147483648;
         return this;
      }

      /**
       * Sign-bit guard on bitField1. LongListMessage2 uses builderFrom, mergeFromMessage and
       * buildMessage.
       */
      public Builder mergeNumberFormat(LongListMessage2 value) {
         if ((this.bitField1 & -2147483648) == -2147483648 && this.numberFormat != LongListMessage2.getDefaultInstance()) {
            app.proto.messages.LongListMessage2.LongListMessageBuilder builder = LongListMessage2.builderFrom(this.numberFormat);
            builder.mergeFromMessage(value);
            this.numberFormat = builder.buildMessage();
         } else {
            this.numberFormat = value;
         }

         this.bitField1 |= -2147483648;
         return this;
      }

      public boolean hasDefaults() {
         return (this.bitField2 & 1) == 1;
      }

      public ValueSeries getDefaults() {
         return this.defaults;
      }

      public Builder setDefaults(ValueSeries value) {
         Objects.requireNonNull(value);
         this.defaults = value;
         this.bitField2 |= 1;
         return this;
      }

      /**
       * Bit 0 of bitField2 guard. ValueSeries.builderFrom seeds the merge of defaults.
       */
      public Builder mergeDefaults(ValueSeries value) {
         if ((this.bitField2 & 1) == 1 && this.defaults != ValueSeries.getDefaultInstance()) {
            app.proto.messages.ValueSeries.Builder builder = ValueSeries.builderFrom(this.defaults);
            builder.mergeFrom(value);
            this.defaults = builder.buildPartial();
         } else {
            this.defaults = value;
         }

         this.bitField2 |= 1;
         return this;
      }

      public boolean hasAppSettings() {
         return (this.bitField2 & 2) == 2;
      }

      public AppSettings getAppSettings() {
         return this.appSettings;
      }

      public Builder setAppSettings(AppSettings value) {
         Objects.requireNonNull(value);
         this.appSettings = value;
         this.bitField2 |= 2;
         return this;
      }

      /**
       * Bit 1 (2) of bitField2 guard. AppSettings.builderFrom seeds the merge.
       */
      public Builder mergeAppSettings(AppSettings value) {
         if ((this.bitField2 & 2) == 2 && this.appSettings != AppSettings.getDefaultInstance()) {
            app.proto.messages.AppSettings.Builder builder = AppSettings.builderFrom(this.appSettings);
            builder.mergeFrom(value);
            this.appSettings = builder.buildPartial();
         } else {
            this.appSettings = value;
         }

         this.bitField2 |= 2;
         return this;
      }

      public boolean hasDevices() {
         return (this.bitField2 & 4) == 4;
      }

      public ValueList getDevices() {
         return this.devices;
      }

      public Builder setDevices(ValueList value) {
         Objects.requireNonNull(value);
         this.devices = value;
         this.bitField2 |= 4;
         return this;
      }

      /**
       * Bit 2 (4) guard. ValueList.newBuilderFrom seeds the merge of devices.
       */
      public Builder mergeDevices(ValueList value) {
         if ((this.bitField2 & 4) == 4 && this.devices != ValueList.getDefaultInstance()) {
            app.proto.messages.ValueList.Builder builder = ValueList.newBuilderFrom(this.devices);
            builder.mergeFrom(value);
            this.devices = builder.buildPartial();
         } else {
            this.devices = value;
         }

         this.bitField2 |= 4;
         return this;
      }

      public boolean hasNotes() {
         return (this.bitField2 & 8) == 8;
      }

      public TimestampSeries getNotes() {
         return this.notes;
      }

      public Builder setNotes(TimestampSeries value) {
         Objects.requireNonNull(value);
         this.notes = value;
         this.bitField2 |= 8;
         return this;
      }

      /**
       * Bit 3 (8) guard. TimestampSeries.builderFrom seeds the merge of notes.
       */
      public Builder mergeNotes(TimestampSeries value) {
         if ((this.bitField2 & 8) == 8 && this.notes != TimestampSeries.getDefaultInstance()) {
            app.proto.messages.TimestampSeries.Builder builder = TimestampSeries.builderFrom(this.notes);
            builder.mergeFrom(value);
            this.notes = builder.buildPartial();
         } else {
            this.notes = value;
         }

         this.bitField2 |= 8;
         return this;
      }

      public boolean hasBookmarks() {
         return (this.bitField2 & 16) == 16;
      }

      public OptionalLongList getBookmarks() {
         return this.bookmarks;
      }

      public Builder setBookmarks(OptionalLongList value) {
         Objects.requireNonNull(value);
         this.bookmarks = value;
         this.bitField2 |= 16;
         return this;
      }

      /**
       * Bit 4 (16) guard. OptionalLongList.builderFrom seeds the merge of bookmarks.
       */
      public Builder mergeBookmarks(OptionalLongList value) {
         if ((this.bitField2 & 16) == 16 && this.bookmarks != OptionalLongList.getDefaultInstance()) {
            app.proto.messages.OptionalLongList.OptionalLongListBuilder builder = OptionalLongList.builderFrom(this.bookmarks);
            builder.mergeFrom(value);
            this.bookmarks = builder.buildPartial();
         } else {
            this.bookmarks = value;
         }

         this.bitField2 |= 16;
         return this;
      }

      public boolean hasSearchHistory() {
         return (this.bitField2 & 32) == 32;
      }

      public TimestampList getSearchHistory() {
         return this.searchHistory;
      }

      public Builder setSearchHistory(TimestampList value) {
         Objects.requireNonNull(value);
         this.searchHistory = value;
         this.bitField2 |= 32;
         return this;
      }

      /**
       * Bit 5 (32) guard. TimestampList.toBuilderFrom seeds the merge of searchHistory.
       */
      public Builder mergeSearchHistory(TimestampList value) {
         if ((this.bitField2 & 32) == 32 && this.searchHistory != TimestampList.getDefaultInstance()) {
            app.proto.messages.TimestampList.Builder builder = TimestampList.toBuilderFrom(this.searchHistory);
            builder.mergeFrom(value);
            this.searchHistory = builder.buildPartial();
         } else {
            this.searchHistory = value;
         }

         this.bitField2 |= 32;
         return this;
      }

      public boolean hasTokens() {
         return (this.bitField2 & 64) == 64;
      }

      public LongList getTokens() {
         return this.tokens;
      }

      public Builder setTokens(LongList value) {
         Objects.requireNonNull(value);
         this.tokens = value;
         this.bitField2 |= 64;
         return this;
      }

      /**
       * Bit 6 (64) guard. LongList.builderFrom seeds the merge of tokens, the last sub-message
       * field.
       */
      public Builder mergeTokens(LongList value) {
         if ((this.bitField2 & 64) == 64 && this.tokens != LongList.getDefaultInstance()) {
            app.proto.messages.LongList.LongListBuilder builder = LongList.builderFrom(this.tokens);
            builder.mergeFrom(value);
            this.tokens = builder.buildPartial();
         } else {
            this.tokens = value;
         }

         this.bitField2 |= 64;
         return this;
      }

      /**
       * The null check comes first, so a null argument leaves both bit 128 and the old value
       * untouched. Otherwise the bit is set and the argument replaces the old value, with no
       * merge.
       */
      public Builder setUnknownFields(g.b.f.a.b.b unknownFields) {
         Objects.requireNonNull(unknownFields);
         this.bitField2 |= 128;
         this.unknownFields = unknownFields;
         return this;
      }

      /**
       * Parses from input into this builder through the stream mergeFrom and returns the same
       * builder. An IOException propagates with every earlier field already applied.
       */
      @Override
      public g.b.f.a.b.i_2.a a(c_2 input, e_2 extensionRegistry) throws IOException {
         this.mergeFrom(input, extensionRegistry);
         return this;
      }

      /**
       * A second inherited entry point that runs the same parse and returns this builder under the
       * superclass's type.
       */
      @Override
      public g.b.f.a.b.a.a_2 d(c_2 input, e_2 extensionRegistry) throws IOException {
         this.mergeFrom(input, extensionRegistry);
         return this;
      }
   }
}

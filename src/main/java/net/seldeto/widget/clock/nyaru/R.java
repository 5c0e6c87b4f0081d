package net.seldeto.widget.clock.nyaru;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int a1char000=0x7f020000;
        public static final int a1char001=0x7f020001;
        public static final int a1char002=0x7f020002;
        public static final int a1char100=0x7f020003;
        public static final int a1char101=0x7f020004;
        public static final int a1char102=0x7f020005;
        public static final int a1clocka0=0x7f020006;
        public static final int a1clocka1=0x7f020007;
        public static final int a1clocka2=0x7f020008;
        public static final int a1clockb0=0x7f020009;
        public static final int a1clockb1=0x7f02000a;
        public static final int a1clockb2=0x7f02000b;
        public static final int a1clockb3=0x7f02000c;
        public static final int a1clockb4=0x7f02000d;
        public static final int a1clockb5=0x7f02000e;
        public static final int a1clockb6=0x7f02000f;
        public static final int a1clockb7=0x7f020010;
        public static final int a1clockb8=0x7f020011;
        public static final int a1clockb9=0x7f020012;
        public static final int a1clockc0=0x7f020013;
        public static final int a1clockc1=0x7f020014;
        public static final int a1clockc2=0x7f020015;
        public static final int a1clockc3=0x7f020016;
        public static final int a1clockc4=0x7f020017;
        public static final int a1clockc5=0x7f020018;
        public static final int a1clockc6=0x7f020019;
        public static final int a1clockc7=0x7f02001a;
        public static final int a1clockc8=0x7f02001b;
        public static final int a1clockc9=0x7f02001c;
        public static final int a1clockd0=0x7f02001d;
        public static final int a1clockd1=0x7f02001e;
        public static final int a1clockd2=0x7f02001f;
        public static final int a1clockd3=0x7f020020;
        public static final int a1clockd4=0x7f020021;
        public static final int a1clockd5=0x7f020022;
        public static final int a1clockd6=0x7f020023;
        public static final int a1clockd7=0x7f020024;
        public static final int a1clockd8=0x7f020025;
        public static final int a1clockd9=0x7f020026;
        public static final int a1clockten=0x7f020027;
        public static final int a1fukidashi=0x7f020028;
        public static final int aboutappbtn=0x7f020029;
        public static final int aboutappbtnimg=0x7f02002a;
        public static final int alarmsetbtn=0x7f02002b;
        public static final int alarmsetbtnimg=0x7f02002c;
        public static final int backpatarnblue=0x7f02002d;
        public static final int bgpattern=0x7f02002e;
        public static final int char000=0x7f02002f;
        public static final int char001=0x7f020030;
        public static final int char002=0x7f020031;
        public static final int char100=0x7f020032;
        public static final int char101=0x7f020033;
        public static final int char102=0x7f020034;
        public static final int clocka0=0x7f020035;
        public static final int clocka1=0x7f020036;
        public static final int clocka2=0x7f020037;
        public static final int clockb0=0x7f020038;
        public static final int clockb1=0x7f020039;
        public static final int clockb2=0x7f02003a;
        public static final int clockb3=0x7f02003b;
        public static final int clockb4=0x7f02003c;
        public static final int clockb5=0x7f02003d;
        public static final int clockb6=0x7f02003e;
        public static final int clockb7=0x7f02003f;
        public static final int clockb8=0x7f020040;
        public static final int clockb9=0x7f020041;
        public static final int clockc0=0x7f020042;
        public static final int clockc1=0x7f020043;
        public static final int clockc2=0x7f020044;
        public static final int clockc3=0x7f020045;
        public static final int clockc4=0x7f020046;
        public static final int clockc5=0x7f020047;
        public static final int clockc6=0x7f020048;
        public static final int clockc7=0x7f020049;
        public static final int clockc8=0x7f02004a;
        public static final int clockc9=0x7f02004b;
        public static final int clockd0=0x7f02004c;
        public static final int clockd1=0x7f02004d;
        public static final int clockd2=0x7f02004e;
        public static final int clockd3=0x7f02004f;
        public static final int clockd4=0x7f020050;
        public static final int clockd5=0x7f020051;
        public static final int clockd6=0x7f020052;
        public static final int clockd7=0x7f020053;
        public static final int clockd8=0x7f020054;
        public static final int clockd9=0x7f020055;
        public static final int clockten=0x7f020056;
        public static final int fukidashi=0x7f020057;
        public static final int ic_launcher=0x7f020058;
        public static final int modorubtn=0x7f020059;
        public static final int modorubtnimg=0x7f02005a;
        public static final int voiceclockbtn0=0x7f02005b;
        public static final int voiceclockbtn1=0x7f02005c;
        public static final int voiceclocktogglebtn=0x7f02005d;
    }
    public static final class id {
        public static final int aboutappBtn=0x7f070005;
        public static final int clock0=0x7f070009;
        public static final int clock1=0x7f07000a;
        public static final int clock2=0x7f07000c;
        public static final int clock3=0x7f07000d;
        public static final int clockten=0x7f07000b;
        public static final int firstCloseBtn=0x7f070002;
        public static final int imgchar=0x7f070008;
        public static final int imgfukidashi=0x7f070007;
        public static final int infoCloseBtn=0x7f070006;
        public static final int infoImage=0x7f070003;
        public static final int voiceclockBtn=0x7f070004;
        public static final int instaleText=0x7f070001;
        public static final int instaleTitleText=0x7f070000;
    }
    public static final class layout {
        public static final int firstlayout=0x7f030000;
        public static final int infolayout=0x7f030001;
        public static final int widgetlayout=0x7f030002;
    }
    public static final class raw {
        public static final int jihou_0ji_02=0x7f050000;
        public static final int jihou_10ji=0x7f050001;
        public static final int jihou_10pun=0x7f050002;
        public static final int jihou_11ji=0x7f050003;
        public static final int jihou_12ji=0x7f050004;
        public static final int jihou_1ji=0x7f050005;
        public static final int jihou_1pun=0x7f050006;
        public static final int jihou_20pun=0x7f050007;
        public static final int jihou_2fun=0x7f050008;
        public static final int jihou_2ji=0x7f050009;
        public static final int jihou_30pun=0x7f05000a;
        public static final int jihou_3ji=0x7f05000b;
        public static final int jihou_3pun=0x7f05000c;
        public static final int jihou_40pun=0x7f05000d;
        public static final int jihou_4fun=0x7f05000e;
        public static final int jihou_4ji=0x7f05000f;
        public static final int jihou_50pun=0x7f050010;
        public static final int jihou_5fun=0x7f050011;
        public static final int jihou_5ji=0x7f050012;
        public static final int jihou_6ji=0x7f050013;
        public static final int jihou_6pun=0x7f050014;
        public static final int jihou_7fun=0x7f050015;
        public static final int jihou_7ji=0x7f050016;
        public static final int jihou_8fun=0x7f050017;
        public static final int jihou_8ji=0x7f050018;
        public static final int jihou_9fun=0x7f050019;
        public static final int jihou_9ji=0x7f05001a;
        public static final int jihou_choudo=0x7f05001b;
        public static final int jihou_gogo=0x7f05001c;
        public static final int jihou_gozen=0x7f05001d;
        public static final int jihou_wooshiraseshimasu_01=0x7f05001e;
        public static final int jihou_wooshiraseshimasu_03=0x7f05001f;
        public static final int jikandayo=0x7f050020;
        public static final int num010_01=0x7f050021;
        public static final int num020_01=0x7f050022;
        public static final int num030_02=0x7f050023;
        public static final int num040_01=0x7f050024;
        public static final int num050_01=0x7f050025;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int app_name1x1=0x7f060002;
        public static final int app_name2x2=0x7f060001;
    }
    public static final class xml {
        public static final int widget1x1=0x7f040000;
        public static final int widget2x2=0x7f040001;
    }
}

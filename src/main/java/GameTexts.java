/**
 * Holds the game's on-screen text as static string arrays, each array being a list of lines shown
 * in order. Long passages are already split into short lines, and some entries are padded with
 * spaces or left empty to lay out a heading or a blank line.
 */
public class GameTexts {
    /**
     * Holds 24 entries; the last four are padded with a space on each side.
     */
    public static String[] levelNames = {
    	"\u81ea\u7531\u81ea\u5728",
    	"\u80fd\u8005\u4e3a\u5e08",
    	"\u5f53\u5c40\u8005\u8ff7",
    	"\u518d\u63a5\u518d\u5389",
    	"\u6094\u4ea6\u541b\u5b50",
    	"\u5c0f\u8bd5\u725b\u5200",
    	"\u521d\u9732\u950b\u832b",
    	"\u5484\u5484\u903c\u4eba",
    	"\u521d\u5c1d\u80dc\u679c",
    	"\u4e58\u80dc\u8ffd\u51fb",
    	"\u51fa\u51e1\u5165\u80dc",
    	"\u521d\u5c1d\u8d25\u7ee9",
    	"\u5c61\u8d25\u5c61\u6218",
    	"\u4e00\u8d25\u6d82\u5730",
    	"\u5c48\u6307\u53ef\u6570",
    	"\u5fc3\u4e2d\u6709\u6570",
    	"\u4e0d\u53ef\u80dc\u6570",
    	"\u6307\u70b9\u8ff7\u6d25",
    	"\u52bf\u5982\u7834\u7af9",
    	"\u6b8b\u5c40\u5927\u5e08",
    	" \u68cb\u58eb ",
    	" \u68cb\u5e08 ",
    	" \u68cb\u738b ",
    	" \u68cb\u795e "
    };
    
    /**
     * Also holds 24 entries, one per achievement condition.
     */
    public static String[] achievementTexts = {
    	"进入“自由模式”",
    	"进入“大师模式”",
    	"进入“残局模式”",
    	"使用“棋局保存”功能",
    	"使用“悔棋”功能",
    	"玩一个小时的游戏",
    	"玩五个小时的游戏",
    	"玩十个小时的游戏",
    	"游戏胜利１次",
    	"游戏胜利累计５０次",
    	"游戏胜利累计９９次",
    	"游戏失败１次",
    	"游戏失败５０次",
    	"游戏失败９９次",
    	"游戏次数累计１０局",
    	"游戏次数累计１００局",
    	"游戏次数累计３００局",
    	"残局通过１局",
    	"残局通过１０局",
    	"残局通过３０局",
    	"大师模式等级升为“棋士”",
    	"大师模式等级升为“棋师”",
    	"大师模式等级升为“棋王”",
    	"大师模式等级升为“棋神”"
    };
    
    /**
     * Entry 0 is a space-padded heading and the rest are body lines.
     */
    public static String[] introTexts = {
    	"     游戏介绍     ",
    	"本游戏是一种两人对弈的纯策略型",
    	"棋类游戏，起源于中国古代的传统",
    	"黑白棋种之一。容易上手，老少皆",
    	"宜，而且趣味横生，引人入胜；不",
    	"仅能增强思维能力，提高智力，而",
    	"且富含哲理，有助于修身养性。"
    };
    
    /**
     * This list has no heading line; it starts directly with the board description.
     */
    public static String[] rulesTexts = {
    	"   本游戏的专用棋盘为十五络",
    	"（１５ｘ１５），呈正方形。",
    	"规则１：执黑者先手，执白者后手",
    	"规则２：先走出或竖、或横、或斜",
    	"的连续五个同色子一方为胜。",
    	"规则３：黑棋设置禁点，在形成五",
    	"连之前走出禁点时算禁手输棋。",
    	"黑棋禁手为：三三、四四、长连等",
    	"规则４：白棋没有禁手。",
    	"规则５：无法决定胜负时按和棋算。"
    };
    
    public static String[] aboutTexts = {
    	"      关 于      ",
    	"游戏名字：",
    	"极上中华五子棋",
    	"星河游戏工作室",
    	"客服电话：",
    	"０１０－５５５５０１００",
    	"客服邮箱：",
    	"ｓｕｐｐｏｒｔ",
    	"＠ｍａｉｌ．ｅｘａｍｐｌｅ"
    };
    
    /**
     * The empty string at index 1 gives a blank line under the heading.
     */
    public static String[] controlTexts = {
    	"     游戏操作     ",
    	"",
    	" 方 向 键　　上／下移动 ",
    	" 方 向 键　　左／右移动 ",
    	" 左 软 键　　确   定 ",
    	" 右 软 键　　悔   棋 "
    };
    
    /**
     * Entry 0 is the heading, then the lines for each mode follow.
     */
    public static String[] modeTexts = {
    	"     模式简介     ",
    	"自由模式：本模式玩家可选择执",
    	"子的先后，还能选择电脑ＡＩ的",
    	"难度，本模式没有禁手规则。",
    	"大师模式：等级共分５级，本模",
    	"式采用国际标准规则，先手的黑",
    	"棋禁手将判负、白棋无禁手。",
    	"得分方面难度越大积分越高，",
    	"当然输掉后的扣分也是同样原理",
    	"对局再开：读取玩家在游戏中保",
    	"存的棋局，继续游戏。"
    };
}

/*
 * Central level router: a lazily created single instance keeps the game reference from its first
 * call, and redirect turns a level number into a newly built screen and makes it current. Acts
 * call it to reload themselves after a failure, as Act7 does. Because each call constructs a new
 * screen, a reloaded level starts with fresh state.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.Screen;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenEnd;

public class ActControler {
    /**
     * Shared instance, null until instance is first called.
     */
    private static ActControler controler = null;

    HotGame game;

    private ActControler(HotGame g){
        game = g;
    }

    /**
     * Creates the controller on the first call only; the argument of any later call is ignored and
     * the game from the first call stays in use.
     */
    public static ActControler instance(HotGame g){
        if(controler==null){
            controler = new ActControler(g);
        }
        return controler;
    }

    /**
     * Levels 1 to 60 map to the act with that number and 61 maps to the end screen. Any other
     * value, such as 0, a negative number or 62, falls back to level 1. For example, redirect(8)
     * builds a new Act8 with level 8 and hands it to setScreen.
     */
    public void redirect(int lvl){
        Screen next;
        switch(lvl){
            case 1 : next = new Act1(game, 1); break;
            case 2 : next = new Act2(game, 2); break;
            case 3 : next = new Act3(game, 3); break;
            case 4 : next = new Act4(game, 4); break;
            case 5 : next = new Act5(game, 5); break;
            case 6 : next = new Act6(game, 6); break;
            case 7 : next = new Act7(game, 7); break;
            case 8 : next = new Act8(game, 8); break;
            case 9 : next = new Act9(game, 9); break;
            case 10 : next = new Act10(game, 10); break;
            case 11 : next = new Act11(game, 11); break;
            case 12 : next = new Act12(game, 12); break;
            case 13 : next = new Act13(game, 13); break;
            case 14 : next = new Act14(game, 14); break;
            case 15 : next = new Act15(game, 15); break;
            case 16 : next = new Act16(game, 16); break;
            case 17 : next = new Act17(game, 17); break;
            case 18 : next = new Act18(game, 18); break;
            case 19 : next = new Act19(game, 19); break;
            case 20 : next = new Act20(game, 20); break;
            case 21 : next = new Act21(game, 21); break;
            case 22 : next = new Act22(game, 22); break;
            case 23 : next = new Act23(game, 23); break;
            case 24 : next = new Act24(game, 24); break;
            case 25 : next = new Act25(game, 25); break;
            case 26 : next = new Act26(game, 26); break;
            case 27 : next = new Act27(game, 27); break;
            case 28 : next = new Act28(game, 28); break;
            case 29 : next = new Act29(game, 29); break;
            case 30 : next = new Act30(game, 30); break;
            case 31 : next = new Act31(game, 31); break;
            case 32 : next = new Act32(game, 32); break;
            case 33 : next = new Act33(game, 33); break;
            case 34 : next = new Act34(game, 34); break;
            case 35 : next = new Act35(game, 35); break;
            case 36 : next = new Act36(game, 36); break;

            case 37 : next = new Act37(game, 37); break;
            case 38 : next = new Act38(game, 38); break;
            case 39 : next = new Act39(game, 39); break;
            case 40 : next = new Act40(game, 40); break;
            case 41 : next = new Act41(game, 41); break;
            case 42 : next = new Act42(game, 42); break;
            case 43 : next = new Act43(game, 43); break;
            case 44 : next = new Act44(game, 44); break;
            case 45 : next = new Act45(game, 45); break;
            case 46 : next = new Act46(game, 46); break;
            case 47 : next = new Act47(game, 47); break;
            case 48 : next = new Act48(game, 48); break;
            case 49 : next = new Act49(game, 49); break;
            case 50 : next = new Act50(game, 50); break;
            case 51 : next = new Act51(game, 51); break;
            case 52 : next = new Act52(game, 52); break;
            case 53 : next = new Act53(game, 53); break;
            case 54 : next = new Act54(game, 54); break;
            case 55 : next = new Act55(game, 55); break;
            case 56 : next = new Act56(game, 56); break;
            case 57 : next = new Act57(game, 57); break;
            case 58 : next = new Act58(game, 58); break;
            case 59 : next = new Act59(game, 59); break;
            case 60 : next = new Act60(game, 60); break;
            // 61 is the only value that reaches the end screen.
            case 61 : next = new ScreenEnd(game); break;
            // Out-of-range values restart from the first act; this branch also gives next a value
            // on every path before it is used.
            default : next = new Act1(game, 1);
        }
        // Every switch goes through here, so level screens are never reused: the freshly
        // constructed screen replaces the current one.
        game.setScreen(next);
    }

}

/*
 * Builds a single fixed ThemeColors2 palette by giving each named slot a field of fW, and exposes
 * it as one shared value.
 */
package unnamed

/**
 * Because this is a Kotlin object, it is created once on first access, so palette is built then
 * and every reader gets the same instance.
 */
object ThemeColors3 {
  /**
   * Slot order does not follow fW's field order. For example, border takes fW.k while
   * iconOnPrimaryBackground takes fW.j, and successContainer350 takes fW.Z1 while infoContainer350
   * through critalContainer350 take fW.i0 to fW.k0. Change a slot by finding its parameter name,
   * not by counting positions. The arguments are named, so reordering them here does not change
   * which ThemeColors2 parameter each value fills.
   */
  val palette: ThemeColors2 = ThemeColors2(themeBackground = fW.g, blockBackground = fW.h, divider =
      fW.i, border = fW.k, iconOnPrimaryBackground = fW.j, iconShaded = fW.q, iconOff = fW.l,
      iconOnMain2 = fW.m, iconOnMain = fW.n, iconOnContainerBackground = fW.o, textOnGray = fW.s,
      textRegular = fW.t, textBold = fW.u, textOnSelfBackground = fW.v, fontOnMainBackground =
      fW.w, fontOnPrimaryBackground = fW.x, accentSale = fW.A, accentProcess = fW.B, accentBuy =
      fW.C, accentBuy2 = fW.D, accentTransferOut = fW.E, accentTransferIn = fW.F, accentConvert = fW.G,
      accentTransfer = fW.H, qrContainer = fW.I, qrText2 = fW.J, qrContainer2 = fW.K, primaryShaded350 =
      fW.L, neutralContainerShaded2 = fW.M, neutralContainerShaded = fW.N, neutralContainer =
      fW.O, neutralContainer2 = fW.P, neutralText = fW.Q, neutralText2 = fW.R, neutralIcon =
      fW.S, neutralIcon2 = fW.T, primaryContainer = fW.U, primaryContainer2 = fW.V, secondaryContainer =
      fW.W, secondaryContainer2 = fW.X, successContainerXDark = fW.Y, successContainerDark =
      fW.Z, successContainer = fW.a0, successContainer2 = fW.b0, infoContainerShaded = fW.c0, infoContainer =
      fW.d0, infoContainer2 = fW.e0, warningContainerShaded = fW.f0, warningContainer = fW.g0,
      warningContainer2 = fW.h0, primaryText = fW.t1, primaryText2 = fW.u1, primaryIcon = fW.v1,
      primaryIcon2 = fW.w1, secondaryText = fW.x1, secondaryText2 = fW.y1, secondaryIcon =
      fW.z1, secondaryIcon2 = fW.A1, primaryText350 = fW.B1, primaryIcon350 = fW.C1, neutralContainerShaded3
      = fW.D1, neutralContainerShaded350 = fW.E1, neutralIcon350 = fW.F1, secondaryText350 =
      fW.G1, secondaryIcon350 = fW.H1, primaryText2350 = fW.I1, successContainer350 = fW.Z1, infoContainer350 =
      fW.i0, warningContainer350 = fW.j0, critalContainer350 = fW.k0, critalContainer =
      fW.l0, bgColorPrimary250 = fW.a, white = fW.b, selfSerwing = fW.c, semantik2 = fW.z,
      menuRow = fW.y, white150 = fW.m0, white50 = fW.n0)
}
